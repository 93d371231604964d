package app.details

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * `new UpdateSeriesStatusCoroutine(position, viewModel, seriesId, episodeId, null)`: stores the
 * position and status of an episode an external player returned from; see the function of the
 * same name.
 */
class UpdateSeriesStatusCoroutine(
    private val startTimeMillis: Long,
    private val viewModel: DetailsViewModel,
    private val seriesId: Int,
    private val episodeId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards to the suspend function of the same name. The scope is unused, the continuation
     * given to the constructor is dropped, and startTimeMillis goes in as the position.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        UpdateSeriesStatusCoroutine(startTimeMillis, viewModel, seriesId, episodeId)
}
