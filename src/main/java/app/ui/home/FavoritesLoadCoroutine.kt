package app.ui.home

import com.welbera.dataprovider.models.FavoriteWithData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Reads the stored favourites once, in their saved order, into [HomeViewModel.favorites].
 * [completion] is the unused continuation slot of the block's constructor.
 */
class FavoritesLoadCoroutine(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first() takes one emission and stops collecting, so later changes to the store do not
        // update favorites.
        @Suppress("UNCHECKED_CAST")
        val favorites = viewModel.favoriteDaoHolder.favoriteDao.observeAll().first() as List<FavoriteWithData>
        // Assigned with value rather than posted, so this must run on the main thread.
        viewModel.favorites.value = favorites
    }
}
