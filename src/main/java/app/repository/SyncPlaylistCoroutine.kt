/*
 * Refreshes the stored live, movie and series categories, then channels, movies and series, from
 * the repository's API in six independent try blocks run one after another. Each block times its
 * own work and passes a message to scope.requireValid. A failure adds to a shared error counter
 * and does not stop later blocks. The counter alone chooses the returned SyncStatus, and the
 * per-block times add up to a total reported at the end.
 */
package app.repository

import app.data.requireValid
import kotlinx.coroutines.CoroutineScope

class SyncPlaylistCoroutine(private val repository: SyncRepository) {
    suspend fun run(scope: CoroutineScope): SyncRepository.SyncStatus {
        // This call sits outside every try block, so an exception here leaves run without a status
        // and no step is attempted.
        repository.updateAccessToken()

        // Each catch block adds one, so this ends between 0 and 6 and alone decides the returned
        // status.
        var errorCount = 0
        // Only blocks that reach their millis += now line add to this, so a block that throws
        // earlier contributes no time.
        var millis = 0L

        // Each step is timed and logged; a failing step is counted and the sync goes on.

        try {
            var now = System.currentTimeMillis()
            val categories = repository.api.getLiveCategories().data
            // With null data the database is untouched, yet the block is still timed and counts as
            // a success.
            if (categories != null) {
                val categoryNames =
                    categories.map { it.categoryId }
                repository.database.categoryDao.run {
                    val currentCategories = getIdsByType("live")
                    // Stored ids of this type that are missing from the response are locked rather
                    // than removed. For example, stored {1,2,3} and received {2,3,4} locks {1};
                    // insertAll then writes every received category.
                    setLockedByIds(currentCategories.minus(categoryNames.toSet()), "live")
                    insertAll(categories)
                }
            }
            now = System.currentTimeMillis() - now
            scope.requireValid("Took ${now.toDouble() / 1000} seconds to update live categories")
            millis += now
        } catch (e: Exception) {
            errorCount++
            e.printStackTrace()
        }

        try {
            var now: Long = System.currentTimeMillis()
            val categories = repository.api.getMovieCategories().data
            if (categories != null) {
                val categoryNames =
                    categories.map { it.categoryId }
                repository.database.categoryDao.run {
                    val currentCategories = getIdsByType("movie")
                    // This is the same reconciliation as for live categories, scoped to the
                    // "movie" type.
                    setLockedByIds(currentCategories.minus(categoryNames.toSet()), "movie")
                    insertAll(categories)
                }
            }
            now = System.currentTimeMillis() - now
            scope.requireValid("Took ${now.toDouble() / 1000} seconds to update movie categories")
            millis += now
        } catch (e: Exception) {
            errorCount++; e.printStackTrace()
        }

        try {
            var now = System.currentTimeMillis()
            val categories = repository.api.getSeriesCategories().data
            if (categories != null) {
                val categoryNames =
                    categories.map { it.categoryId }
                repository.database.categoryDao.run {
                    val currentCategories = getIdsByType("series")
                    setLockedByIds(currentCategories.minus(categoryNames.toSet()), "series")
                    insertAll(categories)
                }
            }
            now = System.currentTimeMillis() - now
            scope.requireValid("Took ${now.toDouble() / 1000} seconds to update series categories")
            millis += now
        } catch (e: Exception) {
            errorCount++; e.printStackTrace()
        }

        try {
            var now = System.currentTimeMillis()
            // The API request runs before runInTransaction, so only the database work is inside
            // the block.
            val response = repository.api.getLiveStreams()
            repository.database.channelDao.runInTransaction {
                val channels = response.data
                    ?: return@runInTransaction
                val channelIdsCurrent = channels.map { it.streamId }
                val channelIdsFromDb = repository.database.channelDao.findAllIds()
                // the stale ids are handed over in batches
                for (ids in channelIdsFromDb.minus(channelIdsCurrent.toSet()).chunked(999)) {
                    // Stale channels go to updateVisibility and are not deleted, unlike stale
                    // movies and series below.
                    repository.database.channelDao.updateVisibility(ids)
                }
                repository.database.channelDao.insertAll(channels)
            }
            now = System.currentTimeMillis() - now
            scope.requireValid("Took ${now.toDouble() / 1000} seconds to update channels")
            millis += now
        } catch (e: Exception) {
            errorCount++; e.printStackTrace()
        }

        try {
            var now = System.currentTimeMillis()
            val response = repository.api.getMovieStreams()
            repository.database.movieDao.runInTransaction {
                val movies = response.data
                    ?: return@runInTransaction
                val movieIdsFromApi = movies.map { it.streamId }
                val movieIdsFromDb = repository.database.movieDao.getMovieIds()
                // the stale ids are handed over in batches
                for (ids in movieIdsFromDb.minus(movieIdsFromApi.toSet()).chunked(999)) {
                    // Movies missing from the response are deleted before the received list is
                    // inserted.
                    repository.database.movieDao.deleteByIds(ids)
                }
                repository.database.movieDao.insertAll(movies)
            }
            now = System.currentTimeMillis() - now
            scope.requireValid("Took ${now.toDouble() / 1000} seconds to update movies")
            millis += now
        } catch (e: Exception) {
            errorCount++; e.printStackTrace()
        }

        try {
            var now = System.currentTimeMillis()
            val response = repository.api.getSeriesStreams()
            repository.database.seriesDao.runInTransaction {
                val series = response.data
                    ?: return@runInTransaction
                // Series are matched by seriesId, while channels and movies use streamId.
                val seriesIdsFromApi = series.map { it.seriesId }
                val seriesIdsFromDb = repository.database.seriesDao.getAllIds()
                // the stale ids are handed over in batches
                for (ids in seriesIdsFromDb.minus(seriesIdsFromApi.toSet()).chunked(999)) {
                    repository.database.seriesDao.deleteByIds(ids)
                }
                repository.database.seriesDao.insertAll(series)
            }
            now = System.currentTimeMillis() - now
            scope.requireValid("Took ${now.toDouble() / 1000} seconds to update series")
            millis += now
        } catch (e: Exception) {
            errorCount++; e.printStackTrace()
        }

        // Because failed blocks add nothing, this total can be less than the real duration of the
        // run.
        scope.requireValid("Took ${millis.toDouble() / 1000} seconds to update playlist in total");

        // One failed block, for example a thrown movie request, yields COMPLETED_WITH_ERROR even
        // though the other blocks still ran.
        return if (errorCount == 0) {
            SyncRepository.SyncStatus.COMPLETED
        } else {
            SyncRepository.SyncStatus.COMPLETED_WITH_ERROR
        }
    }
}
