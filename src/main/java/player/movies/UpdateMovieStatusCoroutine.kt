/*
 * Passes the loaded movie's stream id, position and duration to the status update on the IO
 * dispatcher, and does nothing if no movie is loaded.
 */
package player.movies

import app.repository.UpdateMovieStatusCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateMovieStatus(mpvm: MoviePlayerViewModel, position: Long, duration: String) {
    val movie = mpvm.movieLiveData.value ?: return
    withContext<Unit>(Dispatchers.IO) {
        mpvm.statusDaoHolder.UpdateMovieStatusCoroutine(
            movie.streamId,
            position,
            duration
        )
    }
}
