package startup

import androidx.lifecycle.ViewModel
import app.data.settings.AppSettings
import app.repository.AppRepository

/**
 * View model of the start screen: the repository that refreshes the app config, and the settings
 * the config is read from.
 */
class StartViewModel(val appRepository: AppRepository, val settings: AppSettings) : ViewModel()
