package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.Server
import com.welbera.dataprovider.models.User
import kotlinx.coroutines.launch

/*
 * The members of the shared view model under the names the guide, details and player screens use.
 */

fun MainViewModel.getPlayerItem(): PlayerItem = playerItem

fun MainViewModel.getUser(): User? = user

fun MainViewModel.getServer(): Server? = server

/** Preview or fullscreen, as the main screen shows the player. */
val MainViewModel.playerMode: MutableLiveData<PlayerMode> get() = navigationEvents

/** The channel now playing. */
suspend fun MainViewModel.selectedChannel(): ChannelResult? = currentMedia()

/** Plays the channel in the preview, queued with the channels of the guide's category [index]. */
fun MainViewModel.selectChannel(channel: Channel, index: Int) {
    // Runs in viewModelScope, so it outlives the calling screen and is cancelled only when the
    // view model is cleared; index passes on unchanged.
    viewModelScope.launch { PlayChannelCoroutine(index, this@selectChannel, channel).run(this) }
}
