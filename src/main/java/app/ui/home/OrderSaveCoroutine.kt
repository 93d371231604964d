package app.ui.home

import app.repository.updateAll
import com.welbera.dataprovider.models.FavoriteWithData
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the favourites in the order of [items]: each one gets its index as order and a new update
 * time, so the next favourites sync sends the new order too.
 * [completion] is the unused continuation slot of the block's constructor.
 */
class OrderSaveCoroutine(
    private val items: List<FavoriteWithData>,
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // One timestamp for the whole batch, so every reordered favourite gets the same update
        // time.
        val updated = Date()
        // The copy fixes the order, but its elements are the same objects as in items, so their
        // order and updatedAt change there too.
        val favorites = items.toList()
        favorites.forEachIndexed { index, favorite ->
            favorite.order = index
            favorite.updatedAt = updated
        }
        viewModel.favoriteDaoHolder.updateAll(favorites)
    }
}
