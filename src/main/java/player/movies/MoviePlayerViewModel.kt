package player.movies

import androidx.lifecycle.MutableLiveData
import app.data.settings.AppSettings
import app.player.SessionViewModel
import app.repository.MovieRepository
import app.repository.RemoteRepository
import app.repository.StatusDaoHolder
import app.repository.VodDaoHolder
import com.welbera.dataprovider.models.MovieInfo
import com.welbera.dataprovider.models.MovieResult
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The movie player's state: the movie being played, its details, whether playback may start, and
 * the repositories that load the movie and store its progress. The loaders run with
 * [exceptionHandler].
 */
open class MoviePlayerViewModel(
    val movieRepository: MovieRepository,
    settings: AppSettings,
    val remoteRepository: RemoteRepository,
    val statusDaoHolder: StatusDaoHolder,
    historyRepository: VodDaoHolder?,
    @JvmField val exceptionHandler: CoroutineExceptionHandler
) : SessionViewModel(settings, historyRepository) {

    /** The movie to play, once loaded. */
    @JvmField
    val movieResult = MutableLiveData<MovieResult>()

    /** The movie's details, once loaded. */
    @JvmField
    val movieInfo = MutableLiveData<MovieInfo>()

    /** Whether playback may start; it may as soon as the movie is there. */
    @JvmField
    val canPlay = MutableLiveData(true)

    /**
     * This is the same LiveData object as movieResult, not a copy, so a value set through either
     * name reaches the observers of both.
     */
    val movieLiveData: MutableLiveData<MovieResult> get() = movieResult

    /**
     * Likewise, this returns the movieInfo field itself on every read, so both names share one
     * LiveData and its observers.
     */
    val movieInfoLiveData: MutableLiveData<MovieInfo> get() = movieInfo
}

/** The movie player's state under the name the movie player screen uses. */
class MovieViewModel(
    movieRepository: MovieRepository,
    settings: AppSettings,
    remoteRepository: RemoteRepository,
    statusDaoHolder: StatusDaoHolder,
    historyRepository: VodDaoHolder?,
    exceptionHandler: CoroutineExceptionHandler
) : MoviePlayerViewModel(movieRepository, settings, remoteRepository, statusDaoHolder, historyRepository, exceptionHandler)
