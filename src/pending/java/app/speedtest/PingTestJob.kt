package app.speedtest

import app.data.settings.PingCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PingTestJob(private val viewModel: SpeedTestViewModel) {
    suspend fun run() {
        // A result of -1.0 is dropped, so pingResult is posted only for a real measurement.
        withContext(Dispatchers.IO) { PingCoroutine("www.google.com").ping() }
            .takeIf { it != -1.0 }?.also { viewModel.pingResult.postValue(it) }
    }
}
