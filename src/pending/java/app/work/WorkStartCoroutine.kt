package app.work

import androidx.work.CoroutineWorker

// Body of the coroutine launched by CoroutineWorker.startWork.
class WorkStartCoroutine(
  private val worker: CoroutineWorker,
) {
  /**
   * Any Throwable, including cancellation, completes the future exceptionally, so callers waiting
   * on the future never hang.
   */
  suspend fun run() {
    try {
      val result = worker.doWork()
      worker.future.set(result)
    } catch (throwable: Throwable) {
      worker.future.setException(throwable)
    }
  }
}
