package app.repository

import com.welbera.dataprovider.models.Favorite

suspend fun FavoriteDaoHolder.removeFavorite(id: String, type: Int) {
    return favoriteDao.insertItem(Favorite(id, type))
}
