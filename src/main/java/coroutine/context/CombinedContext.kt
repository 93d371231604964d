/*
 * Holds a coroutine context as a chain in which each node pairs one element with everything added
 * before it. Lookup and removal walk from the newest element backward, while fold and toString run
 * oldest first.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    
    /**
     * Two chains are equal when their sizes match and each element of this chain is found by key
     * in other with an equal value, so order is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        if (other.size() != this.size()) return false
        
        var current: CombinedContext? = this
        while (current != null) {
            if (other[current.element.key] != current.element) return false
            val leftAsCombined = current.left as? CombinedContext
            current = leftAsCombined
        }
        
        // The loop above stops before the innermost left, which is a plain element, so that
        // element is checked here.
        var current2: CoroutineContext? = this.left
        while (current2 is CombinedContext) {
            current2 = current2.left
        }
        
        // Compare the last element
        val finalElement = current2 as CoroutineContext.Element
        return other[finalElement.key] == finalElement
    }

    private fun size(): Int {
        // Counts this element plus the chain's final element, then adds one per further node, so
        // three elements give 3.
        var count = 2
        var current = this.left as? CombinedContext
        while (current != null) {
            count++
            current = current.left as? CombinedContext
        }
        return count
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + fold("") { acc, elem ->
            if (acc.isEmpty()) elem.toString() else "$acc, $elem"
        } + "]"
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Left is folded first, so A added before B prints as [A, B].
        return operation(left.fold(initial, operation), element)
    }

    /**
     * The newest element is checked first, so with a repeated key the rightmost match is returned.
     */
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current: CoroutineContext.Element = element
        var currentContext: CombinedContext = this

        while (true) {
            val found = current[key]
            if (found != null) return found
            
            val leftAsCombined = currentContext.left as? CombinedContext
            if (leftAsCombined != null) {
                current = leftAsCombined.element
                currentContext = leftAsCombined
            } else {
                return currentContext.left[key]
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element.get(key)?.let { return left }
        
        val newLeft = left.minusKey(key)
        // An unchanged left reuses this node, and an emptied left leaves just the element.
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }
}
