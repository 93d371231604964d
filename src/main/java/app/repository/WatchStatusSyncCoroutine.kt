/*
 * Pushes the movie and series watch statuses changed since the stored sync time to the server as
 * encrypted JSON, then stores the records the server sends back.
 */
package app.repository

import com.welbera.dataprovider.models.WatchStatusData

suspend fun RemoteRepository.syncWatchStatus(): Boolean{
    updateAccessToken()
    val lastSyncedAt = settings.shelf.forKey(settings.watchingSyncTimeKey).read(Long::class) ?: 0L

    val localMovies = seriesDao.findUpdatedAfterStatus(lastSyncedAt)
    val localSeries = cacheDao.getSeriesStatusesSince(lastSyncedAt)

    val dataJson = gson.toJson(WatchStatusData(localMovies, localSeries))

    val enc = aes.encrypt(dataJson)
    val response = api.syncWatching(enc, lastSyncedAt)

    // A failed or data-less response returns its status without writing anything locally.
    if (!response.status) return response.status
    val serverData = response.data ?: return response.status

    seriesDao.insertAll(serverData.movies)
    cacheDao.insertAll(serverData.series)

    return response.status
}
