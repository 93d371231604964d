/*
 * Acts as a suspend function on a CoroutineScope that reads the navigator's current episode. Only
 * when an episode is set, it runs an UpdateSeriesStatusCoroutine on Dispatchers.IO, built from the
 * repository, the episode's series and id, and the stored position and status. With no episode it
 * does nothing.
 */
package app.player.progress

import app.repository.UpdateSeriesStatusCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the playback position and status of the current episode, if there is one.
 */
class UpdateSeriesStatusContinuation(
    private val viewModel: EpisodeNavigator,
    private val position: Long,
    private val status: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val episode = viewModel.currentEpisode
        if (episode != null) {
            val repo = viewModel.repository
            withContext(
                Dispatchers.IO,
                UpdateSeriesStatusCoroutine(repo,
                    episode.series,
                    episode.id,
                    position,
                    status)
            )
        }
    }
}
