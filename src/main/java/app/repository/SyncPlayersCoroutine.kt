package app.repository

import app.data.PlayerPresets
import com.welbera.dataprovider.models.PlayerItem

/**
 * Fetches the player list from the remote API and stores it in the
 * preferences after the three built-in presets. Each remote item gets
 * `id = index + 4`. Returns whether a player list was received.
 */
internal class SyncPlayersCoroutine(private val appRepository: AppRepository) {

    suspend operator fun invoke(): Boolean {
        appRepository.ensureInitialized()

        val result = appRepository.api.getPlayers(appRepository.appId)
        if (result.status) {
            val remotePlayers = result.data as List<PlayerItem>?
            if (remotePlayers != null) {
                val preferences = appRepository.preferences
                val players = buildList {
                    add(PlayerPresets.defaultPlayer)
                    add(PlayerPresets.mxPlayer)
                    add(PlayerPresets.vlcPlayer)
                    addAll(
                        remotePlayers.mapIndexed { index, playerItem ->
                            playerItem.apply { id = index + 4 }
                        }
                    )
                }
                preferences.playersList = players
                return true
            }
        }
        // Reached when status is false or data is null. Exceptions from the API call are not
        // caught.
        return false
    }
}
