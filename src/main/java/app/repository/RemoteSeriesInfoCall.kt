/*
 * Loads series info from the API after refreshing the token and sets its favourite flag from the
 * local favourites table, or returns null when no data comes back.
 */
package app.repository

import com.welbera.dataprovider.models.SeriesInfo

suspend fun RemoteSeriesInfoCall(repository: RemoteRepository, series: Int): SeriesInfo? {
    repository.updateAccessToken()

    val response = repository.api.getSeriesInfo(series)
    val data = response.data ?: return null
    data.isFavorite = repository.favoriteDao.isFavorite("series", series)

    return data
}
