package app.speedtest

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.data.settings.PingCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PingTestJob(private val viewModel: SpeedTestViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches: `new PingTestJob(viewModel, null)`. */
    constructor(viewModel: SpeedTestViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A result of -1.0 is dropped, so pingResult is posted only for a real measurement.
        withContext(Dispatchers.IO) { PingCoroutine("www.google.com").ping() }
            .takeIf { it != -1.0 }?.also { viewModel.pingResult.postValue(it) }
    }
}
