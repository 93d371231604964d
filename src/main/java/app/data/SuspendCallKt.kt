/*
 * Builds a SaxHandler on the given context, runs the block with it, and returns that handler.
 */
package app.data

import kotlin.coroutines.CoroutineContext
import xmltv.ParseSourceCoroutine

suspend fun invokeWithContinuation(context: CoroutineContext, block: ParseSourceCoroutine): SaxHandler {
    val handler = SaxHandler(context)
    block.invoke(handler)
    return handler
}
