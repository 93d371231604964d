/*
 * Runs one upload test as a coroutine. A new SpeedTester with testType 2 is handed to
 * UploadTestRunner, which runs on the IO dispatcher while withContext suspends until it returns.
 */
package app.speedtest

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import speedtester.SpeedTester

class UploadTestJob(private val viewModel: SpeedTestViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches: `new UploadTestJob(viewModel, null)`. */
    constructor(viewModel: SpeedTestViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // testType is set inside apply, before the runner receives the tester.
        val speedTester = SpeedTester().apply { testType = 2 }
        withContext(Dispatchers.IO) { UploadTestRunner(speedTester, viewModel).run() }
    }
}
