package startup

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.dialog.AlertDialogFragment
import com.welbera.androidiptv.app.main.MainActivity
import com.welbera.androidiptv.start.StartActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The start screen's launch block: refreshes the app config (see updateConfig). The continuation
 * parameter is not used.
 */
class UpdateConfigCoroutine(private val activity: StartActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs in the scope the start screen launches it in; the continuation is never used.
        activity.updateConfig()
    }
}

/** After the update download of the start screen: goes on to the main screen. */
class ConfigListener(private val activity: StartActivity) : () -> Unit {
    override fun invoke() {
        // The main screen is started before this one finishes, so Back does not return to the
        // start screen.
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}

/** Config error dialog, Retry: closes the dialog and fetches the config again. */
class RetryListener(private val activity: StartActivity) : (DialogInterface?, Int) -> Unit {
    override fun invoke(dialog: DialogInterface?, which: Int) {
        // The dialog closes first so that a second failure can show a fresh one.
        dialog?.dismiss()
        // In lifecycleScope the fetch is cancelled if the start screen is destroyed.
        activity.lifecycleScope.launch { activity.updateConfig() }
    }
}

/** Config error dialog, Exit: closes the dialog and the start screen. */
class ExitListener(private val activity: StartActivity) : (DialogInterface?, Int) -> Unit {
    override fun invoke(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // Closing the only screen leaves the app.
        activity.finish()
    }
}

/** The fragment manager the dialog is shown in. */
internal var AlertDialogFragment.manager: FragmentManager?
    get() = fragmentManager
    set(value) {
        // This writes the dialog's own field, which show() then uses as its manager.
        fragmentManager = value
    }
