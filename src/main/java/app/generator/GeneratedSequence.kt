/*
 * Lazily yields the seed, then getNextValue of each item, stopping at the first null; each
 * iterator() call reruns the seed, and next and hasNext compute the pending item only when needed.
 */
package app.generator

class GeneratedSequence<T : Any>(
    private val seedProducer: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return GeneratedIterator()
    }

    private inner class GeneratedIterator : Iterator<T> {
        // -2: not started, -1: next item not computed yet, 0: exhausted, 1: next item ready
        private var nextState: Int = -2
        private var nextItem: T? = null

        /**
         * Seeds on the first call and otherwise derives from the last item; a null result sets
         * state 0, which nothing leaves.
         */
        private fun calcNext() {
            nextItem = when (nextState) {
                -2 -> seedProducer()
                else -> getNextValue(nextItem!!)
            }
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }
            if (nextState == 0) throw NoSuchElementException()
            val result: T = nextItem as T
            // nextItem still holds this result, so the next computation derives from it.
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) {
                calcNext()
            }
            return nextState == 1
        }

    }
}
