/*
 * Sends element, suspending while the channel buffer is full.
 */
package app.data.settings

import kotlinx.coroutines.channels.SendChannel

private suspend fun <E> SendInCoroutine(channel: SendChannel<E>, element: E) {
    channel.send(element)
}
