/*
 * Prepares a SpeedTester for a download run. It sets a 150 ms report interval, arms a 15-second
 * TimeoutTask on the client's scheduler and then starts the download.
 */
package app.speedtest

import speedtester.SpeedTester
import speedtester.TimeoutTask
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class DownloadStarter(private val tester: SpeedTester) {
    fun start() {
        val report = 150
        tester.setInterval(report)
        tester.client.started = true
        // A shut-down executor rejects new tasks, so a fresh one-thread pool replaces a missing or
        // shut-down scheduler.
        if (tester.client.scheduler == null || tester.client.scheduler!!.isShutdown()) {
            tester.client.scheduler = Executors.newScheduledThreadPool(1)
        }
        tester.client.scheduler!!.schedule(TimeoutTask(tester), 15000.toLong(), TimeUnit.MILLISECONDS)
        val interval = tester.reportInterval
        if (interval != -1 && !tester.client.started) {
            tester.setInterval(interval)
            tester.client.started = true
        }
        tester.client.download("https://speedtest.example/speed/garbage.php")
    }
}
