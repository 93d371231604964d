package app.details

import java.util.concurrent.TimeUnit

class UpdateMovieStatusAction(
    private val watchTimeMillis: Long,
    private val viewModel: DetailsViewModel,
    private val movieId: Int
) {
    /**
     * Saves the movie status, then notifies the view model. More than 2 minutes is stored as "watching", otherwise "watched".
     */
    suspend fun run() {
        // Exactly 2 minutes (120000 ms) counts as "watched"; 120001 ms counts as "watching".
        val status = if (watchTimeMillis > TimeUnit.MINUTES.toMillis(2)) "watching" else "watched"

        viewModel.statusRepository?.updateMovieStatus(movieId, watchTimeMillis, status)

        // Called even when statusRepository is null and nothing was saved.
        viewModel.onStatusUpdated()
    }
}
