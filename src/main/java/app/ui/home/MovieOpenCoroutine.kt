package app.ui.home

import app.home.LoadMovieJob
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a favourite movie through the home loader; the result arrives in [HomeViewModel.selectedMovie].
 * [completion] is the unused continuation slot of the block's constructor.
 */
class MovieOpenCoroutine(
    private val viewModel: HomeViewModel,
    private val movieId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Completes when the loader's execute ends. The movie arrives through selectedMovie, not as a
     * result.
     */
    override suspend fun invoke(scope: CoroutineScope) = LoadMovieJob(viewModel, movieId).execute()
}
