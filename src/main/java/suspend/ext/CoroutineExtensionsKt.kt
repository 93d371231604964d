package suspend.ext

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Always suspends first, then rethrows the exception after a dispatch on the default dispatcher.
suspend fun Exception.suspendAndThrow(): Unit = suspendCoroutineUninterceptedOrReturn { cont ->
    Dispatchers.Default.dispatch(cont.context, Runnable { cont.intercepted().resumeWithException(this@suspendAndThrow) })
    // Returning COROUTINE_SUSPENDED makes the caller suspend, so the exception surfaces only after
    // the dispatched resume runs.
    COROUTINE_SUSPENDED
}
