/*
 * Syncs favourites both ways: it sends the encrypted local favourites selected by the last stored
 * sync time, then saves whatever the server returns.
 */
package app.repository

suspend fun SyncFavoritesCall(repository: RemoteRepository) : Boolean {
    repository.updateAccessToken()

    // stored time of the last sync, 0 when none was saved yet
    val lastSync = repository.settings.shelf.forKey(repository.settings.favsSyncTimeKey).read(Long::class) ?: 0L
    val favs = repository.favoriteDao.getAll(lastSync)
    val json =  repository.gson.toJson(favs)
    val enc = repository.aes.encrypt(json)

    val res = repository.api.syncFavorites(enc, lastSync)

    // Returned items are saved only on success, and the stored sync time is not changed here.
    if (res.status) {
        res.data?.let { items ->
            repository.favoriteDao.insertAll(items)
        }
    }

    return res.status
}
