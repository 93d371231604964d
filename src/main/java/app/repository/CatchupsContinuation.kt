package app.repository

import com.welbera.dataprovider.models.Catchup

/** Catchups for a stream; an empty map when the request fails. */
suspend fun getCatchups(repository: RemoteRepository, streamId: Int): Map<String, List<Catchup>> {
    repository.ensureLoggedIn()
    val response = repository.apiService.getStreamCatchups(streamId)
    // A failed status and a missing body both give an empty ordered map.
    if (!response.status) return LinkedHashMap()
    return response.data ?: LinkedHashMap()
}
