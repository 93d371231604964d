package sports

import app.data.formatDate
import app.menu.model.Row
import app.repository.ChannelRepository
import app.repository.ChannelsWithIdsCall
import app.repository.RemoteRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.SportsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.withContext

class SportsViewModel(
    private val remoteRepository: RemoteRepository,
    private val channelRepository: ChannelRepository
) : ViewModel() {

    val eventsByDay: MutableLiveData<Map<Int, List<SportsEvent>>> =
        MutableLiveData<Map<Int, List<SportsEvent>>>()
    val dateHeaders: MutableLiveData<List<Row>> = MutableLiveData<List<Row>>()

    val eventsWithChannels: MutableLiveData<Pair<SportsEvent, List<ChannelResult>>> =
        MutableLiveData<Pair<SportsEvent, List<ChannelResult>>>()


    // Capacity -1 makes the actor's channel conflated: only the latest element is kept.
    val actor = viewModelScope.actor<SportsEvent>(Dispatchers.Main, -1) {
        for (event in this.channel) {
            val result = withContext(Dispatchers.IO) {
                ChannelsWithIdsCall(channelRepository, event.channelIds)
            }
            eventsWithChannels.value = Pair(event, result)
        }

    }

    var currentChannel: Channel? = null

    /**
     * Conflated like the actor above: days sent while one is loading collapse to the latest, and
     * the load already running still completes.
     */
    val updateActor = viewModelScope.actor<Int>(Dispatchers.Main, -1) {
        for (day in this.channel) {
            val dates = withContext(Dispatchers.IO) {
                EventDatesCoroutine(remoteRepository, day)
            }

            val dateHeadersTemp =
                dates.mapIndexed { index, date ->
                    Row(
                        id = index + 1,
                        name = formatDate(date.time, "dd-MM-yyy"),
                        0
                    )
                }
            // Skips publishing the headers if the actor has been cancelled in the meantime; a
            // missing Job counts as active.
            if (coroutineContext[Job]?.isActive != false) {
                dateHeaders.value = dateHeadersTemp
            }

            val tempMap = hashMapOf<Int, List<SportsEvent>>()
            for ((index, date) in dates.withIndex()) {
                val res = withContext(Dispatchers.IO) {
                    EventsOnDateCoroutine(remoteRepository, date, day)
                }
                // Keys start at 1 to match the Row ids built above, so header N selects the events
                // of the Nth date.
                tempMap[index + 1] = res
            }
            // Published only after every date has been fetched, so the headers can appear before
            // their events.
            eventsByDay.value = tempMap
        }
    }

    /*
     * The state under the names the sports screen reads.
     */

    /** The date headers. */
    val selected: MutableLiveData<List<Row>> get() = dateHeaders

    /** The events of each date header, by header id. */
    val events: MutableLiveData<Map<Int, List<SportsEvent>>> get() = eventsByDay

    /** An event with the channels that show it. */
    val channelIds: MutableLiveData<Pair<SportsEvent, List<ChannelResult>>> get() = eventsWithChannels

    /** The event long-pressed; each one set is sent to the actor, which looks up its channels. */
    val selectedEvent: MutableLiveData<SportsEvent> = object : MutableLiveData<SportsEvent>() {
        override fun setValue(value: SportsEvent?) {
            super.setValue(value)
            if (value != null) actor.trySend(value)
        }
    }

    /** The channel started last. */
    var selectedChannel: Channel?
        get() = currentChannel
        set(value) {
            currentChannel = value
        }

    /** The position in focus; -1 for none. */
    val selectedPosition = MutableLiveData<Int>()
}

/** The picture of a team: its flag. */
val com.welbera.dataprovider.models.SportsTeam.backdrop: String? get() = flag
