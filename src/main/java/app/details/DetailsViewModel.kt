package app.details

import app.data.AppPreferences
import app.data.settings.SingleLiveEvent
import app.repository.FavoriteDaoHolder
import app.repository.RemoteRepository
import app.repository.VodDaoHolder
import app.repository.addFavorite
import app.repository.removeFavorite
import app.repository.StatusDaoHolder
import com.welbera.dataprovider.models.AppItem
import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.Episode
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.Report
import com.welbera.dataprovider.models.SortOrder2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.SaveHistory
import com.welbera.dataprovider.models.History
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Responsible for loading and exposing movie/series details.
 */
abstract class DetailsViewModel(
    val playlist: AppPreferences?,
    private val favoriteRepository: FavoriteDaoHolder,
    @JvmField var historyRepository: VodDaoHolder?,
    private val repository: RemoteRepository,
    val statusRepository: StatusDaoHolder?,
    val handler: CoroutineExceptionHandler
) : ViewModel() {
    var pendingTitle: String? = null

    enum class InfoType { MOVIE, SERIES, EPISODE, APP_ITEM, THEME }

    data class InfoData(val type: InfoType, val data: Any) {
        /** The type as its position in [InfoType], counted from 1 (1 movie, 2 series, 3 episode...). */
        constructor(type: Int, data: Any) : this(InfoType.values()[type - 1], data)

        /** A movie or series by its stream id. */
        constructor(type: Int, streamId: Int) : this(InfoType.values()[type - 1], streamId as Any)
    }

    /** A details request of the favourites grid: the item type (1 movie, 2 series) and its stream id. */
    class DetailsRequest(type: Int, streamId: Int) {
        /** The request as the info loader takes it; post it to [infoRequests]. */
        @JvmField
        val info = InfoData(type, streamId)
    }

    val titleLiveData = SingleLiveEvent<String>()
    val infoLiveData = SingleLiveEvent<Any>()
    /**
     * Never reassigned, so selectedItem returns -1 unless a subclass overrides it.
     */
    private val selectedIndex: Int = -1

    @JvmField
    val sortOrderLiveData = SingleLiveEvent<SortOrder2>()

    open val selectedItem: Int
        get() = selectedIndex

    /** The index of the selected item; the episodes screen gives the selected series here. */
    open fun getSelectedIndex(): Int = selectedItem

    /** The series whose episodes are shown, or -1. */
    val seriesId: Int
        get() = getSelectedIndex()

    /** The handler the screens launch this model's jobs with. */
    @JvmField
    val exceptionHandler: CoroutineExceptionHandler = handler

    open fun onStatusUpdated() {}

    // -----------------------------------------------------------------
    // INFO LOADER
    // -----------------------------------------------------------------

    // Only the latest request within 500 ms is handled
    protected val infoActor = viewModelScope.actor<InfoData>(Dispatchers.Main + handler, capacity = Channel.CONFLATED) {
        // Conflated capacity keeps only the newest request, debounce waits 500 ms of quiet, and
        // collectLatest cancels a load still running when a newer request arrives, so only the
        // latest selection updates infoLiveData.
        channel.consumeAsFlow().debounce(500).collectLatest { info ->
            when (info.type) {
                // The cast must match the type tag: MOVIE and SERIES carry an Int stream id,
                // others carry the model object itself; a mismatch throws and goes to handler.
                InfoType.MOVIE -> loadMovieInfo(info.data as Int)
                InfoType.SERIES -> loadSeriesInfo(info.data as Int)
                InfoType.EPISODE -> infoLiveData.postValue(info.data as Episode)
                InfoType.APP_ITEM -> infoLiveData.postValue(info.data as AppItem)
                InfoType.THEME -> infoLiveData.postValue(info.data as AppTheme)
            }
        }
    }

    override fun onCleared() {
        // Closing the channel ends the actor; any request still waiting in the conflated buffer is
        // then dropped.
        infoActor.close()
    }

    suspend fun loadMovieInfo(streamId: Int) {
        // Runs on the main dispatcher from the actor, so setting value directly is allowed here; a
        // null result is posted as-is.
        infoLiveData.value = repository.getMovieInfo(streamId)
    }

    suspend fun loadSeriesInfo(streamId: Int) {
        infoLiveData.value = repository.getSeriesInfo(streamId)
    }

    suspend fun getMovieTrailer(streamId: Int): String? {
        return repository.getMovieInfo(streamId)?.trailer
    }

    fun getPlayerItems(): List<PlayerItem> {
        return playlist?.let { playlist ->
            playlist.players.map {
                // Mutates the shared player items in place, marking as default only the one whose
                // name equals the user's server.
                it.setIsDefault(playlist.server?.baseUrl == it.name)
                it
            }
        } ?: emptyList()
    }

    /** [getPlayerItems] as a property, for the Java subclasses' Kotlin callers. */
    @get:JvmName("playerItemsList")
    val playerItems: List<PlayerItem>
        get() = getPlayerItems()

    // -----------------------------------------------------------------
    // FAVORITE HANDLING
    // -----------------------------------------------------------------

    fun addFavorite(type: Int, streamId: String) {
        viewModelScope.launch(Dispatchers.Main + handler) {
            favoriteRepository.addFavorite(streamId, type)
        }
    }

    fun removeFavorite(type: Int, streamId: String) {
        viewModelScope.launch(Dispatchers.Main + handler) {
            favoriteRepository.removeFavorite(streamId, type)
        }
    }

    /** What the screens post to load the details of an item; each value goes to the info loader. */
    val infoRequests: MutableLiveData<InfoData> = object : MutableLiveData<InfoData>() {
        override fun setValue(value: InfoData?) {
            super.setValue(value)
            if (value != null) infoActor.trySend(value)
        }
    }

    /** Adds the item to the recently watched list, when there is a history. */
    fun addToRecentWatch(history: History) {
        val repository = historyRepository ?: return
        viewModelScope.launch(Dispatchers.IO + handler) {
            SaveHistory(repository, history)()
        }
    }

    /** An external player has returned: the watch statuses are read again. */
    fun markComplete() = onStatusUpdated()

    fun reportProblem(streamId: Int, streamTitle: String, message: String) {
        // Uses the scope's default dispatcher, with failures routed to handler.
        viewModelScope.launch(handler) {
            repository.report(Report(streamId, streamTitle, message))
        }
    }
}
