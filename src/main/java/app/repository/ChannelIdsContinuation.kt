package app.repository

suspend fun channelIds(repository: ChannelRepository, categoryId: Int): List<Int> {
    // Positive ids filter by category, -1 uses findAllIds, and zero or other negatives use
    // findAllChannelIds.
    return when {
        categoryId > 0 -> repository.channelDao.findIdsByCategory(categoryId)
        categoryId == -1 -> repository.channelDao.findAllIds()
        else -> repository.channelDao.findAllChannelIds()
    }

}
