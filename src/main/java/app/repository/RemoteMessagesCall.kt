/*
 * Refreshes the access token, fetches the messages from the API and returns an empty list when no
 * data comes back.
 */
package app.repository

import com.welbera.dataprovider.models.Message

suspend fun RemoteMessagesCall(repository: RemoteRepository): List<Message> {
    repository.updateAccessToken()

    val response = repository.api.getMessages()

    return response.data ?: listOf()
}
