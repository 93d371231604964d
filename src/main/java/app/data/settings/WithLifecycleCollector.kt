/*
 * Collects the flow only while the lifecycle is at least minActiveState, handing each value to
 * block, and suspends until the flow ends.
 */
package app.data.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T : Any?> Flow<T>.WithLifecycleCollector(lifecycle: Lifecycle, minActiveState: Lifecycle.State, block: suspend (T) -> Unit) = flowWithLifecycle(lifecycle, minActiveState).collect(
    LifecycleCollectorAdapter(block)
)
