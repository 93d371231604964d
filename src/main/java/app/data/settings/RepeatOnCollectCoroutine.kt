/*
 * Collects flow while the lifecycle is at least minState, restarting on each re-entry and
 * cancelling below it; block runs on Main.
 */
package app.data.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun <T> RepeatOnCollectCoroutine(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<T>,
    block: suspend (T) -> Unit
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
        flow.collect(RepeatOnCollectCollector(block))
    }
}
