package com.welbera.androidiptv.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.AppRepository
import app.repository.UpdateConfigCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workers.AppWorkerFactory

/**
 * Fetches the app config and stores it (with its theme); fails when no usable config came back.
 */
class ConfigWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: AppRepository
) : CoroutineWorker(context, params) {

    /**
     * Any exception ends in Result.failure, which WorkManager does not retry.
     */
    override suspend fun doWork(): Result = try {
        // The stored config is also published to a LiveData, which has to be set on the main
        // thread.
        val config = withContext(Dispatchers.Main) { UpdateConfigCoroutine(repository)() }
        // A null config counts as a failed run.
        if (config != null) Result.success() else Result.failure()
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure()
    }

    class Factory(private val repository: AppRepository) : AppWorkerFactory.ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters) =
            ConfigWorker(appContext, params, repository)
    }
}
