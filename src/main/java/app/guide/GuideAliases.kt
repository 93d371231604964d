package app.guide

import android.app.Application
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.dao.ReminderDao
import app.data.settings.AppSettings
import app.data.settings.scheduleReminder
import app.repository.FavoriteDaoHolder
import app.repository.LiveDaoHolder
import app.repository.RemoteRepository
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.Program
import com.welbera.dataprovider.models.Reminder
import com.welbera.recording.RecordingRepository
import com.welbera.recording.db.Recording
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/*
 * The guide files were written against other names for the guide view model's members and for
 * the lambdas and coroutines the Java files build. These map those names onto what exists.
 */

val GuideViewModel.recordings: RecordingRepository get() = recordingRepository

val GuideViewModel.favorites: FavoriteDaoHolder get() = favoriteRepository

val GuideViewModel.remote: RemoteRepository get() = remoteRepository

val GuideViewModel.reminders: LiveDaoHolder get() = reminderRepository

/**
 * Calls getPlayerItems() on every read; nothing is cached.
 */
val GuideViewModel.playerItems: List<PlayerItem> get() = getPlayerItems()

/**
 * Throws ClassCastException if the holder wraps a DAO other than ReminderDao.
 */
suspend fun LiveDaoHolder.insert(reminder: Reminder) = (dao as ReminderDao).insertItem(reminder)

/** The guide's text size setting (1 Small, 2 Normal, 3 Large). */
fun AppSettings.epgFontSize(): Int = guideTextSize

/**
 * The body uses extension-call syntax, so it resolves to the imported extension on Reminder, not
 * to this top-level function, and does not recurse.
 */
fun scheduleReminder(reminder: Reminder, application: Application) = reminder.scheduleReminder(application)

/** The menu of a channel with the programme and the recording found for it. */
@Suppress("FunctionName")
fun RecordingLoaded(channel: ChannelResult, program: Program?, recording: Recording?) =
    GuideViewModel.ChannelMenu(channel, program, recording)

/** The paging-source factory of the guide's pager: the channels of one category. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ChannelPagingSourceFactory(viewModel: GuideViewModel, index: Int): () -> PagingSource<Int, ChannelResult> =
    { GetGuideChannel(viewModel, index).invoke() as PagingSource<Int, ChannelResult> }

/** Posts each loaded snapshot of channels to the guide (SetGuideDataContinuation). */
@Suppress("FunctionName")
fun ChannelsCollectAction(viewModel: GuideViewModel): suspend (PagingData<ChannelResult>) -> Unit = { data ->
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        SetGuideDataContinuation(viewModel, null).invoke(data, continuation)
    }
}

/** Attaches the programmes of the coming hours to each channel (LoadChannelsInternalContinuation). */
@Suppress("FunctionName")
fun LoadChannelsInternalContinuation(viewModel: GuideViewModel): suspend (ChannelResult) -> ChannelResult = { channel ->
    suspendCoroutineUninterceptedOrReturn<ChannelResult> { continuation ->
        LoadChannelsInternalContinuation(viewModel, null).invoke(channel, continuation)
    }
}

/** The same step for the other copy of the channel flow (LoadChannelsContinuation). */
@Suppress("FunctionName")
fun LoadChannelsContinuation(viewModel: GuideViewModel): suspend (ChannelResult) -> ChannelResult = { channel ->
    suspendCoroutineUninterceptedOrReturn<ChannelResult> { continuation ->
        LoadChannelsContinuation(viewModel, null).invoke(channel, continuation)
    }
}

/** Opens the menu of a programme, with the recording stored for it. */
suspend fun GuideViewModel.showProgramMenu(program: Program, channel: ChannelResult) = loadRecording(program, channel)

suspend fun GuideFragment.playChannel(player: PlayerItem, channel: Channel) = GuidePlayCoroutine(this, player, channel).play()

/** `new RemoveFavoriteCoroutine(streamId, viewModel, "live", null)`: removes the channel from the favourites. */
class RemoveFavoriteCoroutine(
    private val streamId: Int,
    private val viewModel: GuideViewModel,
    private val type: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    // The constructor takes streamId first, but removeFavorite takes type first; the scope is
    // unused and the constructor's continuation is dropped.
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeFavorite(type, streamId)
}

/** `new ReportStreamCoroutine(streamId, viewModel, reason, null)`: reports the channel. */
class ReportStreamCoroutine(
    private val streamId: Int,
    private val viewModel: GuideViewModel,
    private val reason: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Arguments pass through in constructor order; the scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.report(streamId, reason)
}

/** `new SetReminderCoroutine(viewModel, channel, program, null)`: sets a reminder for the programme. */
class SetReminderCoroutine(
    private val viewModel: GuideViewModel,
    private val channel: Channel,
    private val program: Program,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the constructor's continuation is dropped.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setReminder(channel, program)
}

/** The player chosen for live channels. */
fun AppSettings.getPlayerItem(): PlayerItem = livePlayer
