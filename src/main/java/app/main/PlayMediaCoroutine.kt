/*
 * Runs as a suspend call that switches to the main dispatcher for all player and view work. It
 * acts only when the view model's current media is a Channel. In that case it builds a stream URL
 * from the stored user and server, loads it into the fragment's player and updates the controller
 * view.
 */
package app.main

import app.playback.PlaybackControllerView
import app.media.MediaSource
import com.welbera.dataprovider.models.Channel
import com.qvisiondeluxe.qd.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Plays the current channel in the fragment's player and shows its details
 * on the playback controls.
 */
internal class PlayMediaCoroutine(private val fragment: MainFragment) {

    suspend operator fun invoke() {
        // Null or any non-Channel media reaches the empty else branch, so nothing is played or
        // shown.
        when (val currentMedia = fragment.mainViewModel.currentMedia()) {
            is Channel -> withContext(Dispatchers.Main) {
                fragment.mediaPlayer.apply {
                    setMediaItem(
                        MediaSource().apply {
                            // The !! calls throw if user or server is still null at this point.
                            url = currentMedia.buildTsUrl(
                                fragment.mainViewModel.user!!,
                                fragment.mainViewModel.server!!
                            )
                            title = fragment.getString(R.string.app_name)
                        }
                    )
                    // Playback starts from position zero of the newly set item.
                    seekTo(0)
                    setBufferedPositionMs(100f)
                }
                fragment.playerView.apply {
                    setChannelName(currentMedia.name)
                    setChannelNumber(currentMedia.num.toString())
                    setChannelLogo(currentMedia.streamIcon)
                    // The controller is put into the playing state here, after the player has
                    // received its item.
                    setPlayingState(PlaybackControllerView.PlayingState.PLAYING)
                }
            }

            else -> {}
        }
    }
}
