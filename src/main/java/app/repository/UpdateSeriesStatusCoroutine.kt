package app.repository

import com.welbera.dataprovider.models.SeriesStatus
import com.welbera.dataprovider.models.WatchStatus
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the watch status of a series episode and returns the DAO's result.
 */
internal class UpdateSeriesStatusCoroutine(
    private val watchStatusRepository: WatchStatusRepository,
    private val seriesId: Int,
    private val season: Int,
    private val watchedAt: Long,
    private val userId: String
) : suspend (CoroutineScope) -> Any? {
    /** The form a coroutine body runs it in: `withContext(Dispatchers.IO, UpdateSeriesStatusCoroutine(...))`. */
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? {
        // Built from series and season only, so no episode number is stored.
        val watchStatusItem: WatchStatus = SeriesStatus(seriesId, season).apply {
            position = watchedAt
            status = userId
            // Stamped each time invoke runs, so repeated calls record distinct times.
            updatedAt = Date()
        }
        return watchStatusRepository.seriesStatusDao.insertItem(watchStatusItem)
    }
}
