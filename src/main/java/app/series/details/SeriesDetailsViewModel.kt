package app.series.details

import androidx.lifecycle.viewModelScope
import app.navigation.MenuViewModel
import app.repository.RemoteRepository
import app.repository.getSeasons
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The seasons of one series as menu entries; a season is its own menu item (id = season id).
 */
class SeriesDetailsViewModel(
    private val remoteRepository: RemoteRepository,
    private val handler: CoroutineExceptionHandler
) : MenuViewModel() {

    fun loadSeasons(seriesId: Int) {
        // The repository call runs on IO, and menus is set back on Main. A failure goes to handler
        // and leaves menus unchanged.
        viewModelScope.launch(Dispatchers.Main + handler) {
            menus.value = withContext(Dispatchers.IO) { getSeasons(remoteRepository, seriesId) }
        }
    }
}
