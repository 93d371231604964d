/*
 * Collects the flow, handing each value to block via CollectInCollector.
 */
package app.data.settings

import kotlinx.coroutines.flow.Flow

private suspend fun <T> CollectInCoroutine(flow: Flow<T>, block: suspend (T) -> Unit) {
    flow.collect(CollectInCollector(block))
}
