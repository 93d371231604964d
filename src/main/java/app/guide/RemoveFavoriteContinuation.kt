/*
 * Removes a favorite by stream id and type, running the repository call on the IO dispatcher.
 */
package app.guide

import app.repository.removeFavorite

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GuideViewModel.removeFavorite(streamId: String, type: Int) {
    withContext(Dispatchers.IO) {
        favorites.removeFavorite(streamId, type)
    }
}
