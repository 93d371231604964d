/*
 * Runs the external player sync as background work. The result is success when
 * SyncPlayersCoroutine returns true, and failure when it returns false or throws. The Factory
 * holds the repository so the app's worker factory can build the worker with it.
 */
package com.welbera.androidiptv.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.AppRepository
import app.repository.SyncPlayersCoroutine
import workers.AppWorkerFactory

/**
 * Fetches the external player list and stores it after the built-in presets.
 */
class ExternalPlayerWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: AppRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = try {
        if (SyncPlayersCoroutine(repository)()) Result.success() else Result.failure()
    } catch (e: Exception) {
        e.printStackTrace()
        // Exceptions end this run as failed rather than as a retry.
        Result.failure()
    }

    class Factory(private val repository: AppRepository) : AppWorkerFactory.ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters) =
            ExternalPlayerWorker(appContext, params, repository)
    }
}
