/*
 * Plays a list of series episodes in the shared player screen, keeping the episode order and
 * position in the session view model. On view creation it loads the episodes and start index from
 * the navigation arguments. It also starts a timer that runs a progress-saving task every five
 * seconds. After a three-second delay it optionally restores the saved position and makes the
 * first play. Each play records a history entry, starts the built URL, installs a listener that
 * can move to the next episode, then seeks to the stored timestamp.
 */
package com.welbera.androidiptv.player.series

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.navArgs
import com.welbera.dataprovider.models.History
import com.qvisiondeluxe.qd.R
import di.appComponent
import di.playerComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import playback.PlaybackItem
import app.media.Player
import app.player.PlayerFragment
import series.SaveProgressTask
import series.SeriesPlayerArgs
import series.position
import app.player.progress.EpisodeNavigator
import app.player.SessionViewModel
import utils.buildSeriesUrl
import utils.requireValid
import java.util.Timer

class SeriesPlayerFragment : PlayerFragment() {

    private val args: SeriesPlayerArgs by navArgs()
    override val sessionViewModel: SessionViewModel by viewModels { viewModelFactory }

    /** The session state: an episode navigator, which the progress reporter reads. */
    override val playbackState: EpisodeNavigator
        get() = sessionViewModel as EpisodeNavigator

    /**
     * Belongs to the current view; it is cancelled on view destruction and before a replacement is
     * made, so that only one saving task runs.
     */
    private var timer: Timer? = null

    /** Set once the delayed first play has run for the current view. */
    private var initialPlayDone = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects the view model factory and the media player
        appComponent.playerComponent().inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The flag stops a resume from starting playback before the delayed first play, so the
        // first resume after view creation does nothing.
        if (initialPlayDone && sessionViewModel.currentEpisode() != null) {
            playEpisode()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionViewModel.episodes = args.episodes
        sessionViewModel.episodeIndex = args.position
        initialPlayDone = false
        timer?.cancel()
        timer = Timer().apply {
            // With an initial delay of 0 and a period of 5000 ms, the task runs at once and then
            // every five seconds.
            scheduleAtFixedRate(SaveProgressTask(this@SeriesPlayerFragment), 0, 5000)
        }
        lifecycleScope.launchWhenStarted {
            delay(3000)
            withContext(Dispatchers.Main) {
                if (args.resume) {
                    // Without resume, the timestamp keeps whatever value the view model already
                    // holds.
                    sessionViewModel.timestamp = sessionViewModel.currentEpisode()?.position ?: 0
                }
                initialPlayDone = true
                playEpisode()
            }
        }
    }

    private fun playEpisode() {
        lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.Main) {
                // If the episode, user or server is missing, the coroutine ends quietly and
                // nothing plays.
                val episode = sessionViewModel.currentEpisode() ?: return@withContext
                val user = sessionViewModel.getUser() ?: return@withContext
                val server = sessionViewModel.getServer() ?: return@withContext

                controls.setTitle(sessionViewModel.currentEpisode()?.title)

                sessionViewModel.saveHistory(
                    History(
                        episode.series,
                        System.currentTimeMillis(),
                        "series",
                        episode.title,
                        episode.info?.cover ?: ""
                    )
                )

                mediaPlayer.apply {
                    play(PlaybackItem().apply {
                        url = episode.buildSeriesUrl(user, server)
                        title = getString(R.string.app_name)
                    })
                    // Each call sets a new listener, replacing the one from the previous episode.
                    setListener(object : Player.Listener {
                        override fun onPlayerEvent(code: Int) {
                            when (code) {
                                1005 -> {
                                    requireValid("Episode Completed")
                                    // With three episodes, index 1 moves to 2 and plays from 0; at
                                    // index 2 nothing happens.
                                    if (sessionViewModel.episodeIndex < sessionViewModel.episodes.size - 1) {
                                        sessionViewModel.timestamp = 0
                                        sessionViewModel.episodeIndex += 1
                                        playEpisode()
                                    }
                                }
                            }
                        }
                    })
                    // Seeks after play is called, so an advanced episode starts at 0.
                    seekTo(sessionViewModel.timestamp)
                }
            }
        }
    }
}
