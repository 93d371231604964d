/*
 * Refreshes the access token, then returns the event categories, or an empty list when the
 * response has no data.
 */
package app.repository

import com.welbera.dataprovider.models.EventCategory

class EventCategoriesCoroutine(private val repository: RemoteRepository) {

    suspend operator fun invoke(): List<EventCategory> {
        repository.updateAccessToken()
        val response = repository.api.getEventCategories()
        return response.data ?: emptyList()
    }
}
