/*
 * Wraps a suspending lambda as a FlowCollector called for each value.
 */
package app.data.settings

import kotlinx.coroutines.flow.FlowCollector

internal class CollectInCollector<T>(
    private val block: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) = block(value)
}
