/*
 * Hands one history entry to the view model's history repository; nothing happens when that
 * repository is null.
 */
package app.details

import app.repository.saveHistory
import com.welbera.dataprovider.models.History

class SaveHistoryAction(private val viewModel: DetailsViewModel, private val history: History) {
    suspend fun run() {
        viewModel.historyRepository?.saveHistory(history)
    }
}
