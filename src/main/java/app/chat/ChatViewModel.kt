/*
 * Holds the chat messages in LiveData: loads run on the IO dispatcher and are published on the
 * main thread, and a successful send triggers a reload.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RemoteRepository
import com.welbera.dataprovider.models.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel(val repository: RemoteRepository) : ViewModel() {

    val messages = MutableLiveData<List<Message>>()

    fun loadMessages() {

        viewModelScope.launch {
            val loadedMessages = withContext(Dispatchers.IO) { loadMessagesTask(repository) }

            messages.value = loadedMessages

        }
    }

    suspend fun sendMessage(message: String): Boolean {
        // A null result counts as a failed send.
        val sentMessage = withContext(Dispatchers.IO) { sendMessageTask(repository, message) }
        if (sentMessage != null){
            // The reload is launched separately; the return does not wait for it.
            loadMessages()
        }
        return sentMessage != null
    }

    override fun onCleared() {

    }
}
