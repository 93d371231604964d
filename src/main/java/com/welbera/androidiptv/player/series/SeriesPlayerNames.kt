package com.welbera.androidiptv.player.series

import androidx.lifecycle.viewModelScope
import app.player.SaveHistoryCoroutine
import app.player.SessionViewModel
import app.player.progress.EpisodeNavigator
import com.welbera.dataprovider.models.Episode
import com.welbera.dataprovider.models.History
import kotlinx.coroutines.launch

/*
 * The series player's view model is an EpisodeNavigator; these are its members under the names
 * the series player uses.
 */

private val SessionViewModel.navigator: EpisodeNavigator get() = this as EpisodeNavigator

/** The episode playing; null when the index is outside the list. */
fun SessionViewModel.currentEpisode(): Episode? = navigator.currentEpisode

/**
 * Valid only on a view model that is an EpisodeNavigator. On any other SessionViewModel the cast
 * throws ClassCastException.
 */
var SessionViewModel.episodes: Array<Episode>
    get() = navigator.episodes
    set(value) {
        navigator.episodes = value
    }

/**
 * The index is not checked against episodes, so currentEpisode returns null when it is outside the
 * list.
 */
var SessionViewModel.episodeIndex: Int
    get() = navigator.episodeIndex
    set(value) {
        navigator.episodeIndex = value
    }

/** Adds the item to the recently watched list; see [SaveHistoryCoroutine]. */
fun SessionViewModel.saveHistory(history: History) {
    // Runs in viewModelScope, so the save is cancelled if the view model is cleared first.
    viewModelScope.launch { SaveHistoryCoroutine(this@saveHistory, history, null).invoke(this) }
}
