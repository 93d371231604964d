package app.ui.home

import app.home.LoadChannelCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a favourite channel through the home loader; the result arrives in [HomeViewModel.selectedChannel].
 * [completion] is the unused continuation slot of the block's constructor.
 */
class ChannelOpenCoroutine(
    private val viewModel: HomeViewModel,
    private val channelId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns once the loader's run ends. The channel reaches callers through selectedChannel, not
     * as a return value.
     */
    override suspend fun invoke(scope: CoroutineScope) = LoadChannelCoroutine(viewModel, channelId).run()
}
