package app.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.data.requireValid
import app.data.storeValue
import app.data.settings.AppSettings
import app.data.settings.Backdrop
import app.data.settings.PushNotificationService
import app.data.settings.SingleLiveEvent
import app.logging.AppLogger
import app.logging.PushConfig
import app.menu.model.Option
import app.navigation.NavigationEvent
import app.repository.ChannelRepository
import app.repository.ProgramRepository
import app.repository.SyncRepository
import app.repository.SyncRepository.FetchStatus
import app.repository.syncPlaylist
import app.time.TimeFormats
import com.welbera.androidiptv.workmanager.ConfigWorker
import com.welbera.androidiptv.workmanager.ExternalPlayerWorker
import com.welbera.androidiptv.workmanager.FavoriteWorker
import com.welbera.androidiptv.workmanager.SyncWorker
import com.welbera.androidiptv.workmanager.WatchStatusWorker
import com.welbera.dataprovider.models.Catchup
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.Program
import com.welbera.dataprovider.models.Server
import com.welbera.dataprovider.models.User
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the main screen's state for the signed-in session: the playback queue and the channel
 * moves inside it, a once-a-second poll of the current programme, a clock tick, the playlist sync
 * with its status messages, and the push topic that triggers guide refreshes. Several properties
 * are one LiveData under more than one name, so a post through any name reaches every observer.
 */
class MainViewModel(
    app: Application,
    private val syncRepository: SyncRepository,
    private val programRepository: ProgramRepository,
    val channelRepository: ChannelRepository,
    @JvmField
    val settings: AppSettings,
    private val notificationService: PushNotificationService,
    private val handler: CoroutineExceptionHandler
) : AndroidViewModel(app) {

    /**
     * The one coroutine that polls the current programme; startProgramUpdates cancels it before
     * starting another, and onCleared cancels it.
     */
    private var currentJob: Job? = null

    /**
     * Starts at -1000, the same value playChannel restores when it replaces the queue with a
     * single channel.
     */
    var selectedIndex = -1000

    val settingsLiveData = settings.settingsLiveData

    @JvmField val resultEvents = SingleLiveEvent<NavigationEvent>()
    val refreshSignal = SingleLiveEvent<Any>()
    val selectedChannel = SingleLiveEvent<Option>()
    val updateEvents = SingleLiveEvent<Unit>()
    @JvmField
    val progress = SingleLiveEvent<Float>()
    val epgRefreshEvents = MutableLiveData<Unit>()
    val channels = MutableLiveData<List<Option>>()

    @JvmField
    val playbackQueue = MutableLiveData<PlayingMedia>()
    val navigationEvents = MutableLiveData<PlayerMode>()

    /**
     * The player mode the main screen follows; the same live data as [navigationEvents].
     */
    @JvmField
    val playerMode: MutableLiveData<PlayerMode> = navigationEvents

    /**
     * The category whose playlist is queued; [selectedIndex] under the name the play coroutine
     * uses.
     */
    var lastChannelNumber: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    val currentProgram = MutableLiveData<Program?>()
    val currentTime = MutableLiveData<Long>()
    /**
     * Runs on its own timer thread, so currentTime is updated with postValue rather than setValue.
     */
    private val clockTimer = Timer()

    init {
        // First tick after 500 ms, then one every 1000 ms at a fixed rate; the timer is cancelled
        // in onCleared.
        clockTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                currentTime.postValue(System.currentTimeMillis())
            }
        }, 500, 1000)
    }

    /** The catchups of the date picked in the catchup dates menu. */
    @JvmField
    val catchups = MutableLiveData<List<Catchup>?>()

    /** [catchups] under the name the catchup list observes. */
    @JvmField
    val updates: MutableLiveData<List<Catchup>?> = catchups

    val channelSwitchEvents = MutableLiveData<SkipDirection>()
    val statusMessage = SingleLiveEvent<ProgressEvent>()

    val isLoading = SingleLiveEvent<Boolean?>()

    var playerEvents = MutableLiveData<Backdrop?>()

    /**
     * The backdrop of the focused item, under the names the content screens use.
     */
    @JvmField
    val backdrop: MutableLiveData<Backdrop?> = playerEvents

    @JvmField
    val backdropLiveData: MutableLiveData<Backdrop?> = playerEvents

    /**
     * The category picked in a category menu; the content screens load that category.
     */
    val categoryLiveData = MutableLiveData<Any?>()

    @JvmField
    val navigationData: MutableLiveData<Any?> = categoryLiveData

    /**
     * The screens to show, under the name the content screens post to.
     */
    @JvmField
    val navigationEvent: SingleLiveEvent<NavigationEvent> = resultEvents

    /**
     * Runs after the property initializers above it, so epgRefreshEvents and the other LiveData
     * already exist when the push callback can fire.
     */
    init {
        // The signed-in session's background work: the players list, the config, and the
        // favourites and watch status sync, each kept to one periodic run.
        listOf(ConfigWorker::class.java, ExternalPlayerWorker::class.java, FavoriteWorker::class.java, WatchStatusWorker::class.java).forEach {
            // Each class name is the unique work name, and KEEP leaves an already scheduled run
            // alone, so creating this view model again does not restart the schedule. 15 minutes
            // is the shortest interval WorkManager allows for periodic work.
            WorkManager.getInstance(app).enqueueUniquePeriodicWork(it.name, ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequest.Builder(it, 15, TimeUnit.MINUTES).build())
        }
        val logContext = AppLogger.instance()

        // The push config is built from the signed-in username and is set before start() is
        // called; with no user, both username fields are null.
        logContext.pushManager.apply {
            config = PushConfig(
                user?.username,
                "",
                user?.username
            )
            start()
        }

        // The topic is the username, so a session with no user subscribes to nothing, and
        // onCleared unsubscribes the same name.
        user?.username?.let { topic ->
            notificationService.subscribe(topic) { notif ->
                requireValid(this, "received ${notif.topic}")
                // Only notifications for this user's topic trigger a guide refresh; postValue lets
                // the callback run on any thread.
                if (notif.topic == topic) {
                    epgRefreshEvents.postValue(Unit)
                }
            }
        }
    }

    /** [settings] for Java callers, which read it both as a field and through this getter. */
    fun getSettings(): AppSettings = settings

    val playerItem: PlayerItem
        get() = settings.livePlayer

    val server: Server?
        get() = settings.server

    val user: User?
        get() = settings.user

    /**
     * The pattern TimeFormats gives for the saved time format; timezone and dateFormat return the
     * same value.
     */
    val serverUrl: String
        get() =  TimeFormats.timePattern(settings.timeFormat)

    /**
     * The time pattern the screens format times with; [serverUrl] under the name the sports
     * screen uses.
     */
    val timezone: String
        get() = serverUrl

    /** The time pattern, under the name the catchup list formats start times with. */
    val dateFormat: String
        get() = serverUrl

    /**
     * The selection picked in a menu (a category id or a show); the same live data as
     * [categoryLiveData], under the name the episodes screen observes.
     */
    @JvmField
    val selectedChanges: MutableLiveData<Any?> = categoryLiveData

    /**
     * Polls every second while the coroutine is active. A channel with no epgChannelId posts null
     * each time, which clears the shown programme. Exceptions go to the injected handler.
     */
    fun startProgramUpdates(channel: Channel) {
        currentJob?.cancel()
        currentJob = viewModelScope.launch(handler) {
            while (true) {
                // Checked at the top of each pass, so a cancelled poll does not post a programme
                // after a newer channel has started.
                ensureActive()
                val current: Program? = channel.epgChannelId?.let {
                    programRepository.getCurrentProgram(it)
                }
                currentProgram.postValue(current)
                delay(1000L)
            }
        }
    }

    /**
     * Undoes what init started: the programme poll, the push subscription for the user's topic and
     * the clock timer.
     */
    override fun onCleared() {
        super.onCleared()
        currentJob?.cancel()

        user?.let {
            notificationService.unsubscribe(it.username)
        }
        clockTimer.cancel()
    }

    /**
     * Looks up the channel at the queue's current position on the IO dispatcher. An absent or
     * empty queue gives null, and position -1 passes -1 to the repository. For example, playlist
     * [101, 205] with position 1 looks up 205.
     */
    suspend fun currentMedia(): ChannelResult? = withContext(Dispatchers.IO) {
        if (playbackQueue.value?.playlist.isNullOrEmpty())
            return@withContext null
        channelRepository.getChannelResult(
            if (playbackQueue.value!!.playlist.isEmpty() || playbackQueue.value!!.position == -1)
                -1
            else
                playbackQueue.value!!.playlist[playbackQueue.value!!.position].toInt()
        )
    }

    /**
     * REPLACE means a second request under "forceguide" replaces one that is still pending or
     * running, so repeated calls end in a single guide sync.
     */
    fun forceEpgUpdate() {
        AppLogger.log("Using force push to update EPG")

        val context = getApplication<Application>()
        val uniqueName = "forceguide"
        val workManager = WorkManager.getInstance(context)
        val request = OneTimeWorkRequestBuilder<SyncWorker>().build()
        workManager.enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, request)
    }

    /** The settings screen's "update EPG": a forced guide sync. */
    fun updateEpg() = forceEpgUpdate()

    /**
     * Moves one place forward and stops at the end. With 3 entries and position 2, nextIndex is
     * -1, so nothing changes and no switch event is sent.
     */
    fun nextChannel() {
        val nextIndex = playbackQueue.value?.let { current ->
            if (current.position < current.playlist.size - 1) {
                current.position + 1
            } else {
                -1
            }
        } ?: -1

        if (nextIndex != -1) {
            // The queue is set at once with setValue, which LiveData allows only on the main
            // thread. The channel lookup and the poll restart follow in a coroutine.
            playbackQueue.value = playbackQueue.value!!.withPosition(nextIndex)
            viewModelScope.launch {
                currentMedia()?.let { startProgramUpdates(it) }
            }
            // Sent straight away, before the new channel's lookup in the coroutine above has
            // finished.
            channelSwitchEvents.value = SkipDirection.NEXT
        }
    }


    fun channelUp() = nextChannel()

    fun setChannel(channel: Channel) = playChannel(channel)

    fun channelDown() = prevChannel()

    /**
     * Replaces the queue with this one stream id at position 0, so moving to the next or previous
     * channel does nothing until a longer queue is played.
     */
    fun playChannel(media: Channel) {
        AppLogger.log("Trying to play ${media.name} : ${media.streamId}")
        val streamId = media.streamId
        // The queue holds this channel alone now, so the guide's next play builds its category's queue again.
        selectedIndex = -1000
        play(listOf(streamId), 0)
    }

    /**
     * Moves one place back and stops at the start. At position 0, prevIndex is -1 and the queue
     * stays as it is.
     */
    fun prevChannel() {
        val prevIndex = playbackQueue.value?.let { current ->
            if (current.position > 0) {
                current.position - 1
            } else {
                -1
            }
        } ?: -1

        if (prevIndex != -1) {
            playbackQueue.value = playbackQueue.value!!.withPosition(prevIndex)

            viewModelScope.launch {
                currentMedia()?.let {
                    startProgramUpdates(it)
                }
            }
            channelSwitchEvents.value = SkipDirection.PREVIOUS
        }
    }

    /**
     * Sets a new queue and starts the poll for the entry at startIndex. For example, play([7, 9,
     * 12], 1) queues position 1 and looks up 9. viewModelScope runs on the main dispatcher, so
     * setting the value here is allowed.
     */
    fun play(
        channelNumbers: List<Int>,
        startIndex: Int,
    ) {
        viewModelScope.launch {
            // Set synchronously so currentMedia() reads the new queue
            playbackQueue.value =
                PlayingMedia(
                    startIndex,
                    channelNumbers
                )

            currentMedia()?.let {
                AppLogger.log("Trying to play ${it.name} : ${it.streamId}")
                startProgramUpdates(it)
            }
        }
    }

    /**
     * The loading message (true) is set at once on the calling thread. Each handled result then
     * posts a message with false, and any other status posts nothing.
     */
    fun syncPlaylist() {
        AppLogger.log("Trying to sync playlist")
        statusMessage.value = ProgressEvent("Loading Data, Please wait..", true)
        // Launched with the injected handler, so an exception from the sync goes to that handler.
        viewModelScope.launch(handler) {
            val fetchStatus = syncRepository.syncPlaylist()
            when (fetchStatus) {
                // Only a full insert records the sync time, under the "playlist_update" key of the
                // settings shelf. A partial or failed sync leaves the previous time stored.
                FetchStatus.ALL_INSERTED -> {
                    AppLogger.log("Playlist updated successfully")
                    statusMessage.postValue(ProgressEvent("Data updated successfully", false))
                    // Update last sync time
                    storeValue(
                        settings.shelf.key("playlist_update"),
                        System.currentTimeMillis()
                    )
                }

                FetchStatus.SOME_INSERTED -> {

                    AppLogger.log("Playlist partially updated")
                    statusMessage.postValue(
                        ProgressEvent(
                            "Some of the data couldn't be updated", false
                        )
                    )
                }

                FetchStatus.FAILED -> {
                    AppLogger.log("Error updating playlist")
                    statusMessage.postValue(
                        ProgressEvent(
                            "There was an error updating playlist", false
                        )
                    )
                }

                else -> {}
            }
        }
    }
}
