/*
 * Builds a MovieStatus for the movie id, holding the watched position and the user id in its
 * status field, then inserts it through the movie status DAO.
 */
package app.repository

import com.welbera.dataprovider.models.MovieStatus
import com.welbera.dataprovider.models.WatchStatus
import java.util.Date

/**
 * Stores the watch status of a movie and returns the DAO's result.
 */
internal class UpdateMovieStatusCoroutine(
    private val watchStatusRepository: WatchStatusRepository,
    private val movieId: Int,
    private val watchedAt: Long,
    private val userId: String
) {
    suspend operator fun invoke(): Any? {
        val watchStatusItem: WatchStatus = MovieStatus(movieId).apply {
            position = watchedAt
            status = userId
            // The timestamp is taken when the call runs, not from watchedAt.
            updatedAt = Date()
        }
        return watchStatusRepository.movieStatusDao.insertItem(watchStatusItem)
    }
}
