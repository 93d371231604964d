package app.details

import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateMovieStatusAction(
    private val watchTimeMillis: Long,
    private val viewModel: DetailsViewModel,
    private val movieId: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form the player result handler launches: `new UpdateMovieStatusAction(position, viewModel, movieId, null)`. */
    constructor(
        watchTimeMillis: Long,
        viewModel: DetailsViewModel,
        movieId: Int,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(watchTimeMillis, viewModel, movieId)

    override suspend fun invoke(scope: CoroutineScope) = run()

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
