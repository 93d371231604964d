/*
 * Runs block anew each time the lifecycle reaches minState, cancels it below that state, and
 * returns once destroyed.
 */
package app.data.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

private suspend fun RepeatOnCoroutine(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(minState, block)
}
