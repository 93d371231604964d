/*
 * Points the view model's playback queue at a chosen channel, then starts program updates for it.
 * The playlist is the queue already playing when the category equals the last one recorded, a
 * one-channel list for category -1000, or the category's channel ids from the repository. After a
 * one-second pause it reads the current media back and starts updates for that media when its
 * stream id matches, otherwise for the requested channel.
 */
package app.main

import app.data.requireValid
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlayChannelCoroutine(private val categoryId: Int,
                           private val viewModel: MainViewModel,
                           private val channel: Channel) {
    suspend fun run(scope: CoroutineScope) {
        if (categoryId == viewModel.lastChannelNumber && categoryId != -1000) {
            val mediaPosition = viewModel.playbackQueue.value!!
            val playlist = viewModel.playbackQueue.value!!.playlist
            // If the channel is absent, indexOfFirst yields -1, and that index is passed on
            // unchanged.
            val mediaIndex = playlist.indexOfFirst { channelId ->
                channelId == channel.streamId
            }
            val newMediaPos = PlayingMedia.withPosition(mediaPosition, mediaIndex)
            viewModel.playbackQueue.value = PlayingMedia(newMediaPos.position, newMediaPos.playlist)

        } else if (categoryId == -1000) {
            viewModel.playbackQueue.value = PlayingMedia(0, listOf(channel.streamId))
            viewModel.lastChannelNumber = categoryId

        } else {
            val channels = viewModel.channelRepository.channelIds(categoryId)
            val channelIndex = channels.indexOfFirst { channelId ->
                channelId == channel.streamId
            }
            viewModel.playbackQueue.value = PlayingMedia(channelIndex, channels)
            // Recorded here, so the next call for this category takes the reuse branch.
            viewModel.lastChannelNumber = categoryId
        }
        delay(1000)
        val chan = viewModel.currentMedia() as ChannelResult?
        if (chan == null){
            requireValid(scope, "cMedia: NUll")
        } else {
            requireValid(scope,"cMedia: ChId: ${channel.streamId} StID: ${chan.streamId}")
        }


        if (chan != null && channel.streamId == chan.streamId){
            viewModel.startProgramUpdates(chan)
        } else {
            viewModel.startProgramUpdates(channel)
        }
    }
}
