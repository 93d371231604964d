/*
 * Refreshes the token, encrypts the text and sends it, then returns the server's message only when
 * the status is true and data is present, and null otherwise.
 */
package app.repository

import com.welbera.dataprovider.models.Message

suspend fun SendMessageCall(repository: RemoteRepository, message: String) : Message? {
    repository.updateAccessToken()

    val enc = repository.aes.encrypt(message)
    val res = repository.api.sendMessage(enc)

    return if (res.status && res.data != null) {
        res.data
    } else {
        null
    }
}
