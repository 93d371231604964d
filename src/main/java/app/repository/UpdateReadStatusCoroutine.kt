package app.repository

/**
 * Returns only the status flag of the server response.
 */
suspend fun RemoteRepository.updateReadStatus(id: Int): Boolean{
    // The access token is refreshed before the request is sent.
    updateAccessToken()
    // -1 marks every message as read
    return api.readMessage(if(id == -1) "all" else id).status
}
