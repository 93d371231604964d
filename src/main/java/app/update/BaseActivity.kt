package app.update

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.data.settings.AppSettings
import app.dialog.ProgressDialogFragment
import app.theme.ThemedContextWrapper
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the app's activities: the injected settings, and the in-app update, which downloads the
 * APK at a URL behind a progress dialog and hands it to the package installer (see ApkDownloader).
 */
open class BaseActivity : AppCompatActivity() {

    /** The app's themed context (its ThemedResources) under ViewPump's inflater, as IPTVApplication sets them up. */
    override fun attachBaseContext(newBase: Context) {
        // When instance is null, the plain base context is used. ViewPump wraps outermost, so it
        // sees inflation through the themed context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ThemedContextWrapper.instance ?: newBase))
    }

    /** Set by the app component before onCreate. */
    lateinit var preferences: AppSettings

    val settings: AppSettings
        get() = preferences

    /** Shown while an update downloads; ApkDownloader dismisses it before installing. */
    val progressDialog = lazy {
        // Created on first download and reused for every later one.
        ProgressDialogFragment().apply { message = "Downloading update" }
    }

    /**
     * Downloads the APK at url and starts its installation. onDone, if any, runs on the main
     * thread once the download ended, whether it worked or not.
     */
    fun downloadUpdate(url: String, onDone: (() -> Unit)?) {
        // Call again only after the last download ended. Showing the same fragment while it is
        // still added throws IllegalStateException.
        progressDialog.value.show(supportFragmentManager, null)
        lifecycleScope.launch {
            // If the activity is destroyed first, lifecycleScope is cancelled, and neither the
            // dismiss nor onDone runs.
            withContext(Dispatchers.IO) { ApkDownloader(this@BaseActivity, url).download() }
            // A failed download leaves the dialog open.
            if (progressDialog.value.isAdded) progressDialog.value.dismissAllowingStateLoss()
            // Runs on the main thread after the dismiss, whether or not the download succeeded.
            onDone?.invoke()
        }
    }

    /** The update announced by the app config; see [downloadUpdate]. */
    fun downloadConfig(url: String, onDone: () -> Unit) = downloadUpdate(url, onDone)
}

/** The activity an update runs in. */
typealias UpdateActivity = BaseActivity
