/*
 * Clears repository data, then on the main thread confirms with a toast and has the main view
 * model re-sync the playlist and force an EPG update.
 */
package app.menu2

import android.widget.Toast
import app.logging.DebugLog
import app.ui.theme.getMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsFragment.ClearDataCoroutine(){
    settingsViewModel.appRepository.ClearDataCoroutine()
    // The toast and view model calls run only after the suspend clear has returned.
    withContext(Dispatchers.Main){
        Toast.makeText(requireContext(), "Data cleared successfully!!", Toast.LENGTH_SHORT).show()
        val mainViewModel = getMainViewModel()
        DebugLog.log("Using Force Sync to update playlist")
        mainViewModel.syncPlaylist()

        mainViewModel.forceEpgUpdate()
    }
}
