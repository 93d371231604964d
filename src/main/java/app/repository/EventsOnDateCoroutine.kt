/*
 * Builds one paging load result of sports events for a single day and category. The date is
 * formatted as a yyyy-MM-dd string, and EventsOnDateContinuation is run on the IO dispatcher.
 */
package app.repository

import androidx.paging.PagingSource
import app.data.formatDate
import com.welbera.dataprovider.models.SportsEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventsOnDateCoroutine(
    private val repository: RemoteRepository, private val date: Date, private val categoryId: Int
) {

    suspend operator fun invoke(): PagingSource.LoadResult<Int, SportsEvent> {
        // Only the calendar day is sent, so the time of day in date has no effect.
        val d = formatDate(date.time, "yyyy-MM-dd")
        return withContext(Dispatchers.IO) {
            EventsOnDateContinuation(repository, categoryId, d)()
        }
    }
}
