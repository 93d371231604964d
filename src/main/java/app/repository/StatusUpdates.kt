package app.repository

/**
 * Stores the position and status of a series episode; see [UpdateSeriesStatusCoroutine].
 */
suspend fun updateStatusInDao(repository: StatusDaoHolder, seriesId: Int, episodeId: Int, position: Long, status: String) =
    UpdateSeriesStatusCoroutine(repository, seriesId, episodeId, position, status)()
