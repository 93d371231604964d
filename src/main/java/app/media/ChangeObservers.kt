package app.media

import androidx.lifecycle.Observer
import app.data.requireValid

/**
 * Observers of the shared selection (see MainViewModel.categoryLiveData), which carries values of
 * several types; each screen reacts only to the type it names.
 */
object ChangeObservers {

    /**
     * Calls [main] with [arguments] and each value that is a [filter] instance; other values and
     * null are ignored. [tag] names the call site for the validity check.
     */
    fun <A : Any, T> createRunnable(arguments: A, main: (A, T) -> Unit, filter: Class<T>, tag: String): Observer<Any?> =
        Observer { value ->
            if (filter.isInstance(value)) {
                // Checked only for matching values, and before main sees the value.
                arguments.requireValid(tag)
                // The cast cannot fail since isInstance passed; null never gets here.
                main(arguments, filter.cast(value) as T)
            }
        }
}
