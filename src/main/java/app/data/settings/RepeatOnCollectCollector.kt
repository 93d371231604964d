/*
 * Forwards each collected value to block, running block on Dispatchers.Main whatever context the
 * collector runs in.
 */
package app.data.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class RepeatOnCollectCollector<T>(
    private val block: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        withContext(Dispatchers.Main) {
            block(value)
        }
    }
}
