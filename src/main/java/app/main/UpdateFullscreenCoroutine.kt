package app.main

import app.data.requireValid
import app.data.settings.openInPlayer
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the stream of the current channel in a player, or reports that no
 * channel URL was found.
 */
internal class UpdateFullscreenCoroutine(private val fragment: MainFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Null media gives a null URL and takes the error branch; null user or server throws
        // instead.
        val url = fragment.mainViewModel.currentMedia()?.let {
            it.buildLiveUrl(fragment.mainViewModel.user!!, fragment.mainViewModel.server!!, "ts")
        }
        if (url != null) {
            openInPlayer(fragment.requireContext(), url, fragment.mainViewModel.playerItem.value)
        } else {
            scope.requireValid("No channel Url found")
        }
    }

}
