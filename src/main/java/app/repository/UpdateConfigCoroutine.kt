/*
 * Pulls the app configuration from the server into settings and reloads the theme manifest when
 * the theme changes. The server config is converted to a UserConfig and compared field by field
 * with the stored one. With no stored config, the theme is loaded unless it is -1, and the config
 * is then stored. Exceptions from the API call or manifest reading are not caught and reach the
 * caller. A failed or empty response returns null.
 */
package app.repository

import app.data.ThemeManifestReader
import app.data.invoke
import app.data.storeValue
import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.UserConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateConfigCoroutine(private val repository: AppRepository) {

    suspend operator fun invoke(): UserConfig? {
        val response = repository.api.getAppConfigs(repository.appId)
        if (response.status && response.data != null) {
            val userConfig = repository.settings.userConfig
            val config = response.data?.toUserConfig()!!
            if (userConfig != null) {
                // A stored theme of -1 counts as a change even when the server also sends -1, so
                // the theme entry is rewritten on every such call.
                if (userConfig.isEnabled != config.isEnabled ||
                    userConfig.theme != config.theme || userConfig.theme == -1 ||
                    userConfig.introVideo != config.introVideo ||
                    userConfig.logo != config.logo ||
                    userConfig.registerUrl != config.registerUrl ||
                    userConfig.version != config.version ||
                    userConfig.themeUrl != config.themeUrl
                ) {
                    // Only a theme change, or a stored theme of -1, touches the theme entry.
                    // Changes to other fields just replace the config below.
                    if (config.theme != userConfig.theme || userConfig.theme == -1) {
                        if (config.theme == -1) {
                            // A server theme of -1 clears the stored theme by writing null.
                            repository.settings.shelf[repository.settings.themeKey].storeValue(null)
                        } else {
                            // Each theme has its own folder, for example theme 7 reads from
                            // themesDir/7/.
                            val dir = File(repository.themesDir, "${config.theme}/")
                            val theme = AppTheme(config.theme, config.themeUrl)
                            // Manifest reading runs on the IO dispatcher, and its result is stored
                            // as the current theme.
                            val manifest = withContext(Dispatchers.IO) {
                                ThemeManifestReader(theme, dir)()
                            }
                            repository.settings.shelf[repository.settings.themeKey].storeValue(manifest)
                        }
                    }
                    repository.settings.userConfig = config
                }
            } else {
                if (config.theme != -1) {
                    // Load theme
                    val dir = File(repository.themesDir, "${config.theme}/")
                    val theme = AppTheme(config.theme, config.themeUrl)
                    val manifest = withContext(Dispatchers.IO) {
                        ThemeManifestReader(theme, dir)()
                    }
                    repository.settings.shelf[repository.settings.themeKey].storeValue(manifest)
                }
                repository.settings.userConfig = config
            }
            // The value is read back from settings, so it is whatever was last stored there,
            // including an unchanged older config.
            return repository.settings.userConfig
        }
        return null
    }
}
