package app.repository

import com.welbera.dataprovider.models.MovieInfo

/**
 * Fetches movie info, overlays status and position saved under the movie id, and sets the movie
 * favourite flag. A null payload returns null.
 */
suspend fun getMovieInfo(repository: RemoteRepository, movieId: Int): MovieInfo? {
        repository.updateAccessToken()
        val response = repository.api.getMovieInfo(movieId)
        val info = response.data ?: return null
        repository.seriesDao.findByStreamId(movieId)?.let {
            info.status = it.status
            info.position = it.position
        }
        info.favorite = repository.favoriteDao.isFavorite("movie", movieId)
        return info
    }
