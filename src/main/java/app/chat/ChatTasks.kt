/*
 * Exposes three remote chat operations as suspend functions over a given RemoteRepository: loading
 * the message list, sending one message, which may yield null, and marking a message read by its
 * id.
 */
package app.chat

import app.repository.RemoteMessagesCall
import app.repository.RemoteRepository
import app.repository.SendMessageCall
import app.repository.updateReadStatus
import com.welbera.dataprovider.models.Message

suspend fun loadMessagesTask(repository: RemoteRepository): List<Message> = RemoteMessagesCall(repository)

suspend fun sendMessageTask(repository: RemoteRepository, message: String): Message? = SendMessageCall(repository, message)

suspend fun updateReadStatusTask(repository: RemoteRepository, messageId: Int): Boolean = repository.updateReadStatus(messageId)
