/*
 * Runs SyncProgramsCoroutine inside a coroutine scope; each count it reports is published as
 * WorkManager progress under PROGRESS. "epg_update" is stored only after the scope finishes
 * without throwing. An exception skips the timestamp and ends the work as failed. The Factory
 * passes the repository and settings to each worker it builds.
 */
package com.welbera.androidiptv.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.data.settings.AppSettings
import app.data.storeValue
import app.repository.SyncProgramsCoroutine
import app.repository.SyncRepository
import kotlinx.coroutines.coroutineScope
import workers.AppWorkerFactory

/**
 * Downloads the XMLTV guide and stores its programmes, reporting the count stored so far as
 * progress; on success the time of the update is saved under "epg_update".
 */
class SyncWorker(
    context: Context,
    params: WorkerParameters,
    private val syncRepository: SyncRepository,
    private val settings: AppSettings
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = try {
        // coroutineScope returns only after every coroutine started in it, including any that run
        // launches in this scope, has finished, so the timestamp below marks a completed sync.
        coroutineScope {
            // setProgressAsync returns without waiting for the progress to be stored.
            SyncProgramsCoroutine(syncRepository) { count ->
                setProgressAsync(workDataOf(PROGRESS to count))
            }.run(this)
        }
        settings.shelf.forKey("epg_update").storeValue(System.currentTimeMillis())
        Result.success()
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure()
    }

    class Factory(
        private val syncRepository: SyncRepository,
        private val settings: AppSettings
    ) : AppWorkerFactory.ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters) =
            SyncWorker(appContext, params, syncRepository, settings)
    }

    companion object {
        /**
         * The key under which observers of this work read the programme count from progress data.
         */
        const val PROGRESS = "progress"
    }
}
