/*
 * Refreshes the user configuration through the app repository, then branches: with none set, the
 * error dialog is shown on the main thread; a version above the threshold starts a download from
 * its file URL; otherwise the main screen opens and this activity finishes.
 */
package startup

import com.welbera.androidiptv.app.main.MainActivity
import com.welbera.androidiptv.start.StartActivity
import android.content.Intent
import app.repository.updateConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*

    Coroutine to update user configurations.
 */
internal suspend fun StartActivity.updateConfig() {
    viewModel.value.appRepository.let {
        it.updateConfig()
        if (settings.userConfig == null) {
            withContext(Dispatchers.Main) { showConfigError() }
        } else {
            val config = settings.userConfig
            // Newer configs are fetched from their file URL
            if (config != null && config.version > 1668621944) {
                // With no file URL, nothing further happens on this path.
                config.fileUrl?.let { url ->
                    downloadConfig(url, ConfigListener(this))
                }
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}
