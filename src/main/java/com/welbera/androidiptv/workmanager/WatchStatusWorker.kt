package com.welbera.androidiptv.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.settings.AppSettings
import app.data.storeValue
import app.repository.RemoteRepository
import app.repository.syncWatchStatus
import workers.AppWorkerFactory

/**
 * Sends the movie and episode watch status changed since the last sync and stores the server's;
 * a successful sync saves its time as the new starting point.
 */
class WatchStatusWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: RemoteRepository,
    private val settings: AppSettings
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = try {
        // False means failure, and the stored sync time is left as it was.
        if (repository.syncWatchStatus()) {
            // Stored only after a successful sync, so a failed run keeps the last good starting
            // point.
            settings.shelf.forKey(settings.watchingSyncTimeKey).storeValue(System.currentTimeMillis())
            Result.success()
        } else {
            Result.failure()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure()
    }

    class Factory(
        private val repository: RemoteRepository,
        private val settings: AppSettings
    ) : AppWorkerFactory.ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters) =
            WatchStatusWorker(appContext, params, repository, settings)
    }
}
