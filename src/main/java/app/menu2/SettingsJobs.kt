package app.menu2

import app.repository.AppRepository
import app.repository.clearData
import app.repository.logout
import app.ui.theme.BaseMediaFragment

/*
 * The repository jobs under the names the settings coroutines use.
 */

suspend fun AppRepository.ClearDataCoroutine() = clearData()

/**
 * The repository's logout does its work on the IO dispatcher, so this returns after that work ends
 * and the caller resumes on its own dispatcher.
 */
suspend fun AppRepository.logoutCoroutine() = logout()

/**
 * The settings screen's view model, read through the base screen's property. SettingsFragment
 * overrides that property's getter in Java, and reading it on SettingsFragment itself stops the
 * Kotlin compiler's backend.
 */
val SettingsFragment.settingsViewModel: SettingsViewModel
    get() = (this as BaseMediaFragment).viewModel as SettingsViewModel
