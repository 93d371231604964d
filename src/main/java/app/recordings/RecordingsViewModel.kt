package app.recordings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.repository.ChannelRepository
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.Program
import com.welbera.recording.RecordingRepository
import com.welbera.recording.db.Recording
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The recordings screen: all recordings, the one in focus, and the programme it was scheduled for
 * (a recording scheduled from the guide has the programme's id) with its channel.
 */
class RecordingsViewModel(
    private val recordingRepository: RecordingRepository,
    private val channelRepository: ChannelRepository
) : ViewModel() {

    /**
     * Pages of 20 recordings. The list reloads when the repository's data source is invalidated.
     */
    val recordings: LiveData<PagedList<Recording>> = LivePagedListBuilder(recordingRepository.all(), 20).build()

    val selectedRecording = MutableLiveData<Recording>()

    /** The channel and programme of the selected recording; either may be unknown. */
    val channelProgram: LiveData<Pair<ChannelResult?, Program?>> = selectedRecording.switchMap { recording ->
        liveData(Dispatchers.IO) {
            // Looks the programme up by the recording's id. A failed lookup counts as unknown, not
            // as an error.
            val program = runCatching { channelRepository.dao.findProgram(recording.id) as Program? }.getOrNull()
            // Matches the channel by its EPG channel id in one snapshot of all channels. Without a
            // programme there is no channel.
            val channel = program?.getChannelId()?.let { epgId ->
                runCatching { (channelRepository.dao.observeAll() as Flow<*>).first() as List<*> }.getOrNull()
                    ?.filterIsInstance<ChannelResult>()
                    ?.firstOrNull { it.getEpgChannelId() == epgId }
            }
            // Emits once per selection. switchMap drops the result for a selection that was
            // replaced.
            emit(Pair(channel, program))
        }
    }

    /** Deletes the recording's file and row. */
    fun delete(recording: Recording) {
        // Scoped to the view model, so the delete goes on if the screen closes and stops only when
        // the view model is cleared.
        viewModelScope.launch {
            recordingRepository.delete(recording)
        }
    }
}
