@file:JvmName("LogUtilsKt")

package app.util

import android.util.Log

/**
 * Writes a debug line tagged with the class of [owner].
 */
fun log(owner: Any, message: String) {
    // The tag is the runtime class, so a subclass logs under its own name.
    Log.d(owner.javaClass.simpleName, message)
}
