/*
 * Shows the activity a dialog saying the configuration download failed, with Retry and Exit
 * choices.
 */
package startup

import com.welbera.androidiptv.start.StartActivity
import app.dialog.AlertDialogFragment

internal fun StartActivity.showConfigError() {
    AlertDialogFragment().apply {
        manager = supportFragmentManager
        message = "Configuration file couldn't be downloaded"
        button2Text = "Retry"
        // Button 2 retries and button 1 exits; both listeners get the activity.
        onButton2Listener = RetryListener(this@showConfigError)
        onButton1Listener = ExitListener(this@showConfigError)
        button1Text = "Exit"
    }
        .run { show(manager ?: throw IllegalStateException("No FragmentManager Provided"), null) }
}
