package app.player

import app.repository.SaveHistory
import com.welbera.dataprovider.models.History
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * `new SaveHistoryCoroutine(viewModel, history, null)`: adds the item to the recently watched
 * list, when the player has a history session.
 */
class SaveHistoryCoroutine(
    private val viewModel: SessionViewModel,
    private val history: History,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope passed in is not used; the work is the session check and the write.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // With no history session there is nothing to write, so it returns without saving.
        val session = viewModel.session ?: return
        // The write runs on the IO dispatcher, so callers may start this from the main thread.
        withContext(Dispatchers.IO) { SaveHistory(session, history)() }
    }
}
