package app.auth

import androidx.lifecycle.Observer

/**
 * The adapter for a handler of one value type, as the screens that pass only a handler write it;
 * kind -1 takes the default branch, which forwards the value like every other kind.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ObserverAdapter(handler: (T) -> Unit): Observer<T> =
    ObserverAdapter(-1, handler as (Any?) -> Unit) as Observer<T>
