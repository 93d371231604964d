/*
 * Runs SyncFavoritesCall against the remote repository as background work. Only when it returns
 * true is the current time stored under favsSyncTimeKey. A false result or an exception gives
 * failure and leaves the stored time unchanged, so the next run starts from the same point. The
 * Factory carries both dependencies into each new worker.
 */
package com.welbera.androidiptv.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.settings.AppSettings
import app.data.storeValue
import app.repository.RemoteRepository
import app.repository.SyncFavoritesCall
import workers.AppWorkerFactory

/**
 * Sends the favourites changed since the last sync and stores the server's; a successful sync
 * saves its time as the new starting point.
 */
class FavoriteWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: RemoteRepository,
    private val settings: AppSettings
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = try {
        if (SyncFavoritesCall(repository)) {
            // Stamped after the sync returns, so the stored time follows the whole exchange.
            settings.shelf.forKey(settings.favsSyncTimeKey).storeValue(System.currentTimeMillis())
            Result.success()
        } else {
            Result.failure()
        }
    } catch (e: Exception) {
        // The stored sync time stays untouched on any exception.
        e.printStackTrace()
        Result.failure()
    }

    class Factory(
        private val repository: RemoteRepository,
        private val settings: AppSettings
    ) : AppWorkerFactory.ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters) =
            FavoriteWorker(appContext, params, repository, settings)
    }
}
