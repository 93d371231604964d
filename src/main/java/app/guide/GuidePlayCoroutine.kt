/*
 * Acts on a player choice for a guide channel. play reads the currently selected channel from the
 * channel view model, then switches to the main thread and lets PlayDispatchCoroutine decide. With
 * the default player, choosing the already selected channel either goes fullscreen or sends its
 * stream URL to the player item stored in the channel view model, while any other channel is
 * selected and previewed. Any other player gets the chosen channel's stream URL. The secondary
 * constructor takes a Continuation it ignores.
 */
package app.guide

import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.PlayerItem

import app.data.settings.launchExternalPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.main.PlayerMode
import app.main.getPlayerItem
import app.main.getServer
import app.main.getUser
import app.main.playerMode
import app.main.selectChannel
import app.main.selectedChannel

import app.data.PlayerPresets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuidePlayCoroutine(
    private val fragment: GuideFragment,
    private val item: PlayerItem,
    private val channel: Channel
) : suspend (CoroutineScope) -> Unit {
    /** The form ChannelMenuAction launches: `new GuidePlayCoroutine(fragment, player, channel, null)`. */
    constructor(
        fragment: GuideFragment,
        item: PlayerItem,
        channel: Channel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(fragment, item, channel)

    override suspend fun invoke(scope: CoroutineScope) = play()

    suspend fun play() {
        val viewModel = fragment.channelViewModel
        val result = viewModel.selectedChannel()
        // The dispatch sets LiveData values with value and starts activities, which must happen on
        // the main thread.
        withContext(Dispatchers.Main) {
            PlayDispatchCoroutine(item, result, channel, fragment).dispatch()
        }
    }

    class PlayDispatchCoroutine(
        private val item: PlayerItem,
        private val result: ChannelResult?,
        private val channel: Channel,
        private val fragment: GuideFragment
    ) {
        fun dispatch() {
            // Only package names are compared, so any item whose package matches the default
            // player's takes the first branch.
            when (item.packageName) {
                PlayerPresets.defaultPlayer.packageName -> {
                    // Picking the channel that is already selected opens it, any other channel is previewed
                    if (result?.getStreamId() == channel.getStreamId()) {
                        if (fragment.channelViewModel.getPlayerItem().packageName == "") {
                            fragment.channelViewModel.playerMode.value = PlayerMode.FULLSCREEN
                        } else {
                            // Here result has the same stream id as channel; getUser and getServer
                            // must be set, because !! throws otherwise.
                            val url = Channel.getStreamUrl(
                                result,
                                fragment.channelViewModel.getUser()!!,
                                fragment.channelViewModel.getServer()!!
                            )
                            fragment.requireContext().launchExternalPlayer(
                                url,
                                fragment.channelViewModel.getPlayerItem().packageName
                            )
                        }
                    } else {
                        // Previewing passes the guide's selectedIndex along, which is -1 until
                        // something assigns it.
                        val viewModel = fragment.channelViewModel
                        val selectedIndex = fragment.guideViewModel.selectedIndex
                        viewModel.selectChannel(channel, selectedIndex)
                        fragment.channelViewModel.playerMode.value = PlayerMode.PREVIEW
                    }
                }
                else -> {
                    // A non-default player always gets the chosen channel's own URL, whether or
                    // not it is the selected one, and no preview happens.
                    val url = Channel.getStreamUrl(
                        channel,
                        fragment.channelViewModel.getUser()!!,
                        fragment.channelViewModel.getServer()!!
                    )
                    fragment.requireContext().launchExternalPlayer(
                        url,
                        item.packageName
                    )
                }
            }
        }
    }
}
