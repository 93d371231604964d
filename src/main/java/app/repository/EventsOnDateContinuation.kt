/*
 * Fetches sports events from one of two endpoints, attaches each event's first channel from the
 * local DAO, and returns them ordered by start timestamp.
 */
package app.repository

import com.welbera.dataprovider.models.SportsEvent

/** Sports events for a date, sorted by start time. */
suspend fun eventsOnDate(repository: RemoteRepository, date: String, daysAhead: Int): List<SportsEvent> {
    repository.ensureLoggedIn()
    // A daysAhead of zero or less uses the single-date endpoint.
    val response = if (daysAhead <= 0) repository.apiService.getSportsEvents(date)
    else repository.apiService.getEventsByDate(date, daysAhead)
    val events = response.data ?: return emptyList()
    events.forEach { event ->
        event.channelIds.firstOrNull()?.let { cid ->
            event.channel = repository.channelDao.findResultById(cid)
        }
    }
    return events.sortedBy { it.startTimestamp }
}
