/*
 * Resets the tester's uploadTest state and registers an UploadWatcher on the parent tester. It
 * then arms a 15-second timeout and a 150 ms progress task on a new Timer and starts the upload.
 */
package app.speedtest

import speedtester.SpeedTester
import speedtester.UploadTimeoutTask
import speedtester.UploadWatcher
import speedtester.ProgressTask
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Timer

class UploadTestRunner(
    private val tester: SpeedTester,
    private val viewModel: SpeedTestViewModel
) {
    fun run() {
        val progressListener = UploadProgressListener(viewModel)

        // Allow the upload to execute for max 15 sec.
        val testTimeoutInMillis = 15000

        val report = 150

        tester.uploadTest.run {
            // Inside let, this is still uploadTest from run, so these assignments reset its fields
            // before a new test.
            progressListener.let {
                running = false
                aborted = false
                isActive = true
                keepAlive = true
                count = 0
                rate = BigDecimal.ZERO
                startTime = 0
                done = false
                endTime = 0
                results = ArrayList()
                timer = Timer()
                UploadWatcher(this).also {
                    (parent as SpeedTester).listeners.add(it)
                    timeout = testTimeoutInMillis
                    timer.schedule(UploadTimeoutTask(this, it, progressListener), testTimeoutInMillis.toLong())
                    // The first report comes after 150 ms, then every 150 ms; fixed-rate Timer
                    // tasks catch up when a run is late.
                    timer.scheduleAtFixedRate(ProgressTask(this, progressListener), report.toLong(), report.toLong())
                }
            }

            startUpload(100000, "https://speedtest.example/speed/empty.php")
        }
    }
}
