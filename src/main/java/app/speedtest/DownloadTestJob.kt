/*
 * Runs one download test as a coroutine. A new SpeedTester gets its DownloadProgressListener
 * before anything starts, so its results reach the view model. DownloadStarter then runs on the IO
 * dispatcher while withContext suspends until start() returns.
 */
package app.speedtest

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import speedtester.SpeedTester

class DownloadTestJob(private val viewModel: SpeedTestViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches: `new DownloadTestJob(viewModel, null)`. */
    constructor(viewModel: SpeedTestViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val bedspeedtester = SpeedTester()
        bedspeedtester.listeners.add(DownloadProgressListener(viewModel))
        withContext(Dispatchers.IO) { DownloadStarter(bedspeedtester).start() }
    }
}
