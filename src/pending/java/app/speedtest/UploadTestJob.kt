package app.speedtest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import speedtester.SpeedTester

class UploadTestJob(private val viewModel: SpeedTestViewModel) {
    suspend fun run() {
        // testType 2 is set before the runner starts, so the tester runs in upload mode.
        val speedTester = SpeedTester().apply { testType = 2 }
        withContext(Dispatchers.IO) { UploadTestRunner(speedTester, viewModel).run() }
    }
}
