package app.menu2

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/*
 * The settings dialogs' callbacks. Each one starts one of the settings coroutines.
 */

/** Account info dismissed through logout: logs out in the view model's scope. */
class LaunchViewModelScopeAction(@JvmField val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.settingsViewModel
        // The view model's scope outlives the dialog and the screen, so the logout goes on after
        // both close.
        viewModel.viewModelScope.launch { viewModel.LogoutCoroutine() }
    }
}

/** App info "clear cache": clears the repository data and resyncs, in the screen's scope. */
class ReloadAction(@JvmField val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        // lifecycleScope is cancelled when the fragment is destroyed, so leaving the screen during
        // the clear stops it.
        fragment.lifecycleScope.launch { fragment.ClearDataCoroutine() }
    }
}

/**
 * App info "clear data": logs out; the loading flag it sets is observed by the screen, which
 * restarts the activity.
 */
class ReloadObserveAction(@JvmField val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.settingsViewModel
        // Same call as LaunchViewModelScopeAction; only what the screen does on the loading flag
        // differs.
        viewModel.viewModelScope.launch { viewModel.LogoutCoroutine() }
    }
}
