package player.movies

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import app.repository.StatusDaoHolder
import com.welbera.androidiptv.player.movies.MoviePlayerFragment
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The jobs, arguments and helpers of the movie player screen, in the forms it builds them.
 */

/** `new LoadMovieCoroutine(viewModel, movieId, null)`: loads the movie; the result is published on the main thread. */
class LoadMovieCoroutine(
    private val viewModel: MoviePlayerViewModel,
    private val movieId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored. The load runs on the main dispatcher whatever the
     * caller's context is.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        loadMovieCoroutine(viewModel, movieId)
    }
}

/** `new LoadMovieInfoCoroutine(viewModel, movieId, null)`: loads the movie's details on the main thread's behalf. */
class LoadMovieInfoCoroutine(
    private val viewModel: MoviePlayerViewModel,
    private val movieId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored here too, and the load runs on the main dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        loadMovieInfoCoroutine(viewModel, movieId)
    }
}

/** Stores the position and status of a movie; see app.repository.UpdateMovieStatusCoroutine. */
suspend fun StatusDaoHolder.UpdateMovieStatusCoroutine(movieId: Int, position: Long, status: String) =
    app.repository.UpdateMovieStatusCoroutine(this, movieId, position, status)()

/** Forwards each non-null value to the callback. */
class LiveDataCallbackAdapter<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        if (value != null) callback(value)
    }
}

/** The movie player's arguments: the movie ("movie") and whether to resume it ("resume", default true). */
data class MoviePlayerArgs(
    @JvmField val movieId: Int,
    @JvmField val resume: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoviePlayerArgs {
            bundle.classLoader = MoviePlayerArgs::class.java.classLoader
            // Only the key's presence is checked; Bundle.getInt gives 0 when the value is of
            // another type.
            require(bundle.containsKey("movie")) { "Required argument \"movie\" is missing and does not have an android:defaultValue" }
            // A missing resume defaults to true, while a missing movie is refused above.
            val resume = if (bundle.containsKey("resume")) bundle.getBoolean("resume") else true
            return MoviePlayerArgs(bundle.getInt("movie"), resume)
        }
    }
}

/**
 * Saves the playback position of the movie while it plays: the tick is posted to the screen's
 * view (nothing is saved without a view or while paused). With two minutes or less left the movie
 * counts as "watched", otherwise as "watching".
 */
class ProgressTask(private val fragment: MoviePlayerFragment) : TimerTask() {
    override fun run() {
        // The timer thread does not touch the player; posting to the view runs the check on the
        // main thread. With no view there is no post, so that tick is dropped.
        fragment.view?.post {
            val player = fragment.mediaPlayer
            if (player.isPlaying) {
                // Example: length 5,400,000 ms and position 5,300,000 ms leave 100,000 ms, under
                // 120,000, so the movie is watched. Exactly 120,000 left is also watched.
                val status = if (player.length - player.currentPosition > TimeUnit.MINUTES.toMillis(2)) "watching" else "watched"
                val viewModel = fragment.playbackState
                val position = player.currentPosition
                // The save runs in the view model's scope with its handler. A failure goes to that
                // handler, and the job ends when the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.Main + viewModel.exceptionHandler) {
                    updateMovieStatus(viewModel, position, status)
                }
            }
        }
    }
}
