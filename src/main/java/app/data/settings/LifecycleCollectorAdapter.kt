/*
 * Wraps a suspend lambda as a FlowCollector, passing each emitted value to it.
 */
package app.data.settings

import kotlinx.coroutines.flow.FlowCollector

class LifecycleCollectorAdapter<T : Any?>(private val block: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        block(value)
    }
}
