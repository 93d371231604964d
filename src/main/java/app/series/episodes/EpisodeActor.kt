/*
 * Turns a stream of EpisodeProgress requests into episode-list loads for EpisodeViewModel.
 * Requests are debounced, and each surviving one turns loading on, fetches episodes on the IO
 * dispatcher, then posts the list and turns loading off. A newer request cancels a fetch still
 * running.
 */
package app.series.episodes

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class EpisodeActor(private val viewModel: EpisodeViewModel) : suspend (ActorScope<EpisodeProgress>) -> Unit {
    /** The form EpisodeViewModel starts the actor with: `actor(..., new EpisodeActor(this, null))`. */
    constructor(viewModel: EpisodeViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: ActorScope<EpisodeProgress>) = run(scope)

    suspend fun run(producer: ReceiveChannel<EpisodeProgress>) = producer
        .consumeAsFlow()
        .debounce(500)
        .onEach {
            viewModel.loading.postValue(true)
        }.collectLatest {
            viewModel.episodes.postValue(withContext(Dispatchers.IO) {
                viewModel.episodesContinuation(it.seriesId, it.seasonId)
            })
            viewModel.loading.postValue(false)
        }

}
