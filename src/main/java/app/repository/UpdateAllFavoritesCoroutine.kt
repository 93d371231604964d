package app.repository

import com.welbera.dataprovider.models.FavoriteWithData

/**
 * Update all stored Favorites with [favorites]
 * */
suspend fun FavoriteDaoHolder.updateAll(favorites: List<FavoriteWithData>){
    // This function only inserts; stored favorites missing from the list are not removed here.
    favoriteDao.insertAll(favorites)
}
