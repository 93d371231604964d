/*
 * Chooses a status from startTimeMillis, writes it on IO if a repository exists, then always calls
 * onStatusUpdated.
 */
package app.details

import app.repository.StatusDaoHolder
import app.repository.updateStatusInDao
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UpdateSeriesStatusCoroutine(
    startTimeMillis: Long,
    viewModel: DetailsViewModel,
    seriesId: Int,
    episodeId: Int
) {
    // Above 120000 ms gives watching; exactly 120000 gives watched.
    val status = if (startTimeMillis > TimeUnit.MINUTES.toMillis(2)) "watching" else "watched"

    // A null repository skips only the write.
    viewModel.statusRepository?.let { repo ->
        withContext(Dispatchers.IO) {
            updateStatusInDao(repo, seriesId, episodeId, startTimeMillis, status)
        }
    }

    viewModel.onStatusUpdated()
}
