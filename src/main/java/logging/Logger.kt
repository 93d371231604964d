package logging

import android.util.Log

/**
 * App log: writes a line to the Android log under the "Logger" tag.
 */
object Logger {
    @JvmStatic
    fun log(message: String) {
        // Every message goes out at info level under the one fixed tag.
        Log.i("Logger", message)
    }
}
