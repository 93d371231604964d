/*
 * Looks up a channel by id, then on the main thread starts the player on an item whose URL is
 * built from that channel and the stored user and server, titled with the app name. It then calls
 * clearState and sets progress to 100. The !! makes a missing user or server throw.
 */
package app.multiscreen

import app.player.Player
import app.player.PlayerItem
import com.welbera.androidiptv.multiscreen.MultiscreenFragment
import com.welbera.dataprovider.models.Channel
import com.qvisiondeluxe.qd.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayMediaCoroutine(private val fragment: MultiscreenFragment,
                         private val channelId: Int,
                         private val progress: Player) {

    suspend fun run() {
        val info = fragment.viewModel.channelRepository.channel(channelId)
        withContext(Dispatchers.Main) {
            progress.play(PlayerItem().apply {
                url = Channel.buildTsUrl(
                    info,
                    fragment.viewModel.settings.getUser()!!,
                    fragment.viewModel.settings.getServer()!!
                )
                title = fragment.getString(R.string.app_name)
            })
            progress.clearState()
            progress.setProgress(100f)
        }
    }
}
