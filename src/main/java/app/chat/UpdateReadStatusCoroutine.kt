/*
 * Marks a message read on the IO dispatcher, reloading the view model's messages only when the
 * update reports success.
 */
package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateReadStatusCoroutine(viewModel: ChatViewModel, messageId: Int) {
    val isUpdated = withContext(Dispatchers.IO) {
        updateReadStatusTask(viewModel.repository, messageId)
    }
    if (isUpdated) {
        viewModel.loadMessages()
    }
}
