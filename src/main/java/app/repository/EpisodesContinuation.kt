/*
 * Loads one season's episodes after ensuring login, stamps each with the series id, and overlays
 * any locally stored status and position.
 */
package app.repository

import com.welbera.dataprovider.models.Episode

suspend fun getEpisodes(repository: RemoteRepository, seriesId: Int, seasonNumber: Int): List<Episode> {
        repository.ensureLoggedIn()
        val response = repository.apiService.getSeriesEpisodes(seriesId, seasonNumber)
        if (!response.status) return emptyList()
        val episodes = response.data ?: return emptyList()
        episodes.forEach { ep ->
            ep.series = seriesId
            // The lookup uses the episode's own id, and episodes without a stored row keep the
            // values from the API.
            repository.seriesStatusDao.getSeriesStatusById(ep.id)?.let { status ->
                ep.status = status.status
                ep.position = status.position
            }
        }
        return episodes
    }
