/*
 * Fetches one channel by id and posts the repository response to channelResults unfiltered.
 */
package app.home

// app.home.HomeViewModel#loadChannel(Int)
class LoadChannelCoroutine(
  val viewModel: HomeViewModel,
  val channelId: Int,
) {
  suspend fun run() {
    val response = viewModel.channelRepository.getChannel(channelId)
    viewModel.channelResults.value = response
  }
}
