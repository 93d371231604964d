/*
 * Fetches the channel results for the given ids through the repository's channel DAO.
 */
package app.repository

suspend fun ChannelsWithIdsCall(repository: ChannelRepository, idList: IntArray) =
    repository.dao.findResultsByIds(idList)
