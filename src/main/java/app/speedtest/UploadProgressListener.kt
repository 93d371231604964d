/*
 * Relays upload callbacks to the view model, posting each result's speed as a Float into
 * uploadResult, tagged 2 for progress and 3 for completion.
 */
package app.speedtest

import speedtester.SpeedResult
import speedlistener.UploadListener

class UploadProgressListener(private val viewModel: SpeedTestViewModel) : UploadListener {
    override fun onUploadProgress(result: SpeedResult) {
        viewModel.uploadResult.postValue(SpeedTestViewModel.TestResult(result.speed.toFloat(), 2))
    }

    override fun onUploadComplete(result: SpeedResult) =
        viewModel.uploadResult.postValue(SpeedTestViewModel.TestResult(result.speed.toFloat(), 3))
}
