/*
 * Sends one channel list to the view model's inserter: the category's channels for a positive id;
 * otherwise all channels, so -1, zero and other ids behave alike.
 */
package app.multiscreen

import kotlinx.coroutines.flow.first

class LoadChannelsCoroutine(private val viewModel: MultiscreenViewModel,
                            private val categoryId : Int) {
    suspend fun run() {
        with (viewModel.channelRepository) {
            (when {
                categoryId > 0 -> channelsByCategory(categoryId)

                categoryId == -1 ->
                    allChannels()

                else -> allChannels()
            }).first { channels ->
                // Only the first emitted list is forwarded.
                viewModel.channelsInserter.emit(channels)
                // Returning true makes first stop after this list and cancel the upstream flow.
                true
            }
        }
    }

}
