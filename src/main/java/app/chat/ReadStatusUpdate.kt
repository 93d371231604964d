package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that marks message [messageId] as read for [viewModel]; see
 * [updateReadStatusCoroutine]. [completion] is the unused continuation slot of the block's
 * constructor.
 */
class ReadStatusUpdate(
    private val viewModel: ChatViewModel,
    private val messageId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used. The work runs in whatever context the block is launched in.
     */
    override suspend fun invoke(scope: CoroutineScope) = updateReadStatusCoroutine(viewModel, messageId)
}
