package app.speedtest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import speedtester.SpeedTester

class DownloadTestJob(private val viewModel: SpeedTestViewModel) {
    suspend fun run() {
        val bedspeedtester = SpeedTester()
        bedspeedtester.listeners.add(DownloadProgressListener(viewModel))
        // The blocking download runs on the IO dispatcher, so progress reaches the view model
        // through the listener added before the start.
        withContext(Dispatchers.IO) { DownloadStarter(bedspeedtester).start() }
    }
}
