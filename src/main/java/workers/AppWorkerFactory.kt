package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * WorkManager factory over the injected worker factories: each worker class maps to a provider of
 * the [ChildWorkerFactory] that builds it with its dependencies. Unknown classes return null, so
 * WorkManager falls back to its default factory.
 */
class AppWorkerFactory(
    private val workers: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<*>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Keys are matched by fully qualified class name, the form WorkManager passes in.
        val provider = workers.entries.firstOrNull { it.key.name == workerClassName }?.value
            ?: return null
        // The provider must yield a ChildWorkerFactory; anything else throws ClassCastException.
        return (provider.get() as ChildWorkerFactory).create(appContext, workerParameters)
    }

    /** Builds one worker class with the dependencies it was given. */
    interface ChildWorkerFactory {
        fun create(appContext: Context, params: WorkerParameters): ListenableWorker
    }
}
