/*
 * Relays download callbacks to the view model: each result's speed goes to downloadResult as a
 * Float, and any error goes to testStart.
 */
package app.speedtest

import speedtester.SpeedResult
import speedlistener.DownloadListener
import speederror.SpeedError

class DownloadProgressListener(private val viewModel: SpeedTestViewModel) : DownloadListener {
    override fun onDownloadProgress(result: SpeedResult) =
        viewModel.downloadResult.postValue(SpeedTestViewModel.TestResult(result.speed.toFloat(), 2))

    override fun onError(error: SpeedError?) = viewModel.testStart.postValue(error)

    /**
     * The result is tagged 3 instead of the 2 used for progress, so a final result can be told
     * apart from an update.
     */
    override fun onDownloadComplete(result: SpeedResult) =
        viewModel.downloadResult.postValue(SpeedTestViewModel.TestResult(result.speed.toFloat(), 3))
}
