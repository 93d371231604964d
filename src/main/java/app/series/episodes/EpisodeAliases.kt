package app.series.episodes

import app.repository.getEpisodes
import androidx.leanback.widget.VerticalGridView
import com.welbera.dataprovider.models.Episode
import com.welbera.dataprovider.models.PlayerItem

/*
 * The members the episode loader reads, under the names it uses.
 */

/** The episodes of a season, with their stored watch status; see app.repository.getEpisodes. */
suspend fun EpisodeViewModel.episodesContinuation(seriesId: Int, season: Int): List<Episode> =
    getEpisodes(remoteRepository, seriesId, season)

/** The last season whose episodes were requested. */
val EpisodeViewModel.lastProgress: EpisodeProgress? get() = selectedEpisode

/** Requests the episodes of a season: setting a value selects it and sends it to the loader. */
val EpisodeViewModel.progressRequests: ProgressRequests get() = ProgressRequests(this)

/**
 * Holds no state of its own. Every read and write goes to the view model, so the new instance each
 * progressRequests access creates loses nothing.
 */
class ProgressRequests(private val viewModel: EpisodeViewModel) {
    var value: EpisodeProgress?
        get() = viewModel.selectedEpisode
        set(value) {
            // The selection is stored before sending, so lastProgress already shows the season the
            // loader is asked for. Null clears it without sending anything.
            viewModel.selectedEpisode = value
            // trySend never suspends. If the loader's channel is full or closed, the request is
            // dropped, but the selection has still changed.
            if (value != null) viewModel.episodeLoader.trySend(value)
        }
}

/**
 * Kotlin needs a getter for a var extension. It is hidden from callers and throws if reached, so
 * the column count can only be set.
 */
var VerticalGridView.numColumns: Int
    @Deprecated("Write-only", level = DeprecationLevel.HIDDEN) get() = throw UnsupportedOperationException()
    set(value) = setNumColumns(value)
