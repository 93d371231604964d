/*
 * Adds a favorite through the view model's favorite repository, shaped as a suspend function of
 * CoroutineScope so a coroutine launcher can run it directly.
 */
package app.guide

import app.repository.addFavorite
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AddFavoriteCoroutine(
    private val viewModel: GuideViewModel,
    private val favoriteName: String,
    private val favoriteId: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form ChannelMenuAction launches: `new AddFavoriteCoroutine(streamId, viewModel, "live", null)`. */
    constructor(
        favoriteId: Int,
        viewModel: GuideViewModel,
        favoriteName: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(viewModel, favoriteName, favoriteId)

    /**
     * Ignores the scope; the favorite name and id are all add needs.
     */
    override suspend fun invoke(scope: CoroutineScope) = add()

    suspend fun add() {
        viewModel.favoriteRepository.addFavorite(favoriteName, favoriteId)
    }
}
