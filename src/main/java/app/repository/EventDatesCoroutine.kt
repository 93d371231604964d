/*
 * Refreshes the access token, then fetches event dates. A limit of 0 or less uses the sports event
 * dates call, and any positive limit, such as 5, is passed to the category schedule dates call.
 */
package app.repository

import java.util.Date

class EventDatesCoroutine(
    private val repository: RemoteRepository, private val limit: Int
) {

    suspend operator fun invoke(): List<Date> {
        repository.updateAccessToken()
        val response = if (limit <= 0) {
            repository.api.getSportsEventDates()
        } else {
            repository.api.getEventCategoryScheduleDates(limit)
        }
        // Null data gives an empty list.
        return response.data?.toList() ?: emptyList()
    }
}
