/*
 * Returns channel ids from the DAO, choosing the query by categoryId: positive, exactly -1, or
 * anything else.
 */
package app.repository

suspend fun channelIds(repository: ChannelRepository, categoryId: Int): List<Int> {
    return when {
        categoryId > 0 -> repository.dao.findIdsByCategory(categoryId)
        categoryId == -1 -> repository.dao.findAllIds()
        else -> repository.dao.findAllChannelIds()
    }

}
