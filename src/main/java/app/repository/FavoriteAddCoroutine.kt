/*
 * Adds a favourite at the end of its list by reading the highest stored order for the value and
 * adding one.
 */
package app.repository

import com.welbera.dataprovider.models.Favorite

suspend fun FavoriteAddCoroutine(repository: FavoriteDaoHolder, favoriteValue: String, favoriteType: Int) =
    repository.favoriteDao.run {
        // The order is taken per value: a stored maximum of 3 gives order 4.
        val order = repository.favoriteDao.getMaxOrder(favoriteValue) + 1
        insertItem(Favorite(favoriteValue, favoriteType, order, 0, 44))
    }

suspend fun FavoriteDaoHolder.addFavorite(favoriteValue: String, favoriteType: Int) = FavoriteAddCoroutine(this, favoriteValue, favoriteType)
