package app.player.progress

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * `new SaveProgressJob(viewModel, position, status, null)`: stores the position and status of the
 * current episode; see [UpdateSeriesStatusContinuation].
 */
class SaveProgressJob(
    private val viewModel: EpisodeNavigator,
    private val position: Long,
    private val status: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates in full. The scope is passed on unchanged, and completion plays no part.
     */
    override suspend fun invoke(scope: CoroutineScope) = UpdateSeriesStatusContinuation(viewModel, position, status).invoke(scope)
}
