/*
 * Fetches movie info on the IO dispatcher and sets it back on the caller's context, while a null
 * result keeps the previous value.
 */
package player.movies

import app.repository.getMovieInfo
import com.welbera.dataprovider.models.MovieInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMovieInfoCoroutine(mpvm: MoviePlayerViewModel, movieId: Int) {
    val movieInfo = withContext<MovieInfo?>(Dispatchers.IO) { getMovieInfo(mpvm.remoteRepository, movieId) } ?: return
    mpvm.movieInfoLiveData.value = movieInfo
}
