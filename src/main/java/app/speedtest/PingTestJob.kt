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
        // The setting qd.speedtest.url points the ping at its host.
        val host = System.getProperty("qd.speedtest.url")?.let { java.net.URI(it).host } ?: "www.google.com"
        withContext(Dispatchers.IO) { PingCoroutine(host).ping() }
            .takeIf { it != -1.0 }?.also { viewModel.pingResult.postValue(it) }
    }
}
