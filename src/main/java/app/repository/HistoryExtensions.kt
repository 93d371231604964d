package app.repository

import com.welbera.dataprovider.models.History

/**
 * The member form callers use (`historyRepository?.saveHistory(history)`) for SaveHistory.
 */
suspend fun VodDaoHolder.saveHistory(history: History) = SaveHistory(this, history)()
