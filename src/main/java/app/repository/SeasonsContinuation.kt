package app.repository

import com.welbera.dataprovider.models.Season

/**
 * Lists seasons for the given id after ensuring login. A failed status or missing data yields an
 * empty list.
 */
suspend fun getSeasons(repository: RemoteRepository, seasonId: Int): List<Season> {
        repository.ensureLoggedIn()
        val response = repository.apiService.getSeriesSeasons(seasonId)
        return if (response.status) (response.data ?: emptyList()) else emptyList()
    }
