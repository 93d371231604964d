package app.repository

import com.welbera.dataprovider.models.Favorite

suspend fun FavoriteDaoHolder.removeFavorite(id: String, type: Int) {
    // Kept with removed = 1, so the removal reaches the server at the next favourites sync.
    favoriteDao.insertItem(Favorite(id, type, 0, 1, 28))
}
