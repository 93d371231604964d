package app.ui.search

import androidx.lifecycle.viewModelScope
import app.binding.SearchBinding
import app.main.MainViewModel
import com.welbera.androidiptv.views.DetailsView
import kotlinx.coroutines.launch

/*
 * The loaders and views of the search screen under the names it uses.
 */

val SearchBinding.details: DetailsView get() = detailsView

/** The activity's shared view model. */
val SearchFragment.sharedViewModel: MainViewModel get() = getSharedViewModel()

/** Loads the movie of a result; it arrives in movieResults. */
fun SearchViewModel.loadMovie(id: Int) {
    // viewModelScope runs on the main thread, so value can be set directly. A failure goes to
    // handler, and movieResults is then left unchanged.
    viewModelScope.launch(handler) {
        movieResults.value = movieRepository.movie(id)
    }
}

/** Loads the channel of a result; it arrives in channelResults. */
fun SearchViewModel.loadChannel(id: Int) {
    // Same rules as loadMovie: set on the main thread, and left unchanged when handler gets a
    // failure.
    viewModelScope.launch(handler) {
        channelResults.value = channelRepository.channelWithId(id)
    }
}

/** Loads the series of a result; it arrives in seriesResults. */
fun SearchViewModel.loadSeries(id: Int) {
    // Same rules as loadMovie: set on the main thread, and left unchanged when handler gets a
    // failure.
    viewModelScope.launch(handler) {
        seriesResults.value = seriesRepository.seriesDao.getById(id)
    }
}

/** The player to open live channels in; an empty one is the app's own player. */
val com.welbera.dataprovider.models.PlayerItem.url: String get() = packageName
