package app.reminder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.settings.SingleLiveEvent
import app.repository.LiveDaoHolder

/**
 * Activity-wide view model of the main screen: the reminder store, the channel picked from a
 * reminder, and the request to leave the player.
 */
class MainViewModel(application: Application, val liveDaoHolder: LiveDaoHolder) : AndroidViewModel(application) {

    /**
     * One selector for the whole activity, so every screen sharing this view model sees the pick.
     */
    val channelSelector = ChannelSelector()

    val navigateUpEvent = SingleLiveEvent<Any>()

    /** Publishes the stream id of the channel to switch to. */
    class ChannelSelector {
        val selectedChannel = SingleLiveEvent<Int>()

        fun select(channelId: Int) {
            // Assigns value, so it must be called on the main thread.
            selectedChannel.value = channelId
        }
    }
}

/** The name the reminder actions use for the main screen's view model. */
typealias AppViewModel = MainViewModel
