package app.ui.home

import app.home.LoadSeriesJob
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a favourite series through the home loader; the result arrives in [HomeViewModel.selectedSeries].
 * [completion] is the unused continuation slot of the block's constructor.
 */
class SeriesOpenCoroutine(
    private val viewModel: HomeViewModel,
    private val seriesId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Completes when the loader's execute ends. The series arrives through selectedSeries, not as
     * a result.
     */
    override suspend fun invoke(scope: CoroutineScope) = LoadSeriesJob(viewModel, seriesId).execute()
}
