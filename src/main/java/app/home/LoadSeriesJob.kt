/*
 * Runs a SeriesLoader for one series id on the IO dispatcher, then assigns its result to
 * seriesResults back on the caller's context.
 */
package app.home

import app.repository.SeriesLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSeriesJob(
    private val viewModel: HomeViewModel,
    private val seriesId: Int
) {
    suspend fun execute() {
        viewModel.seriesResults.value = withContext(Dispatchers.IO) {
            SeriesLoader(viewModel.seriesRepository, seriesId).invoke()
        }
    }
}
