package app.repository

import app.data.Resource
import com.welbera.dataprovider.models.Response

/**
 * Loads the app list ([Response.data], nullable). Failures are logged and
 * returned as Resource.error instead of being thrown.
 */
class AppsLoader(
    private val repository: AppRepository,
) {
    /**
     * Refreshes the access token, then loads catalogues for the repository's appId; false status
     * or null data is reported as an error.
     */
    suspend operator fun invoke(): Resource<Any> = try {
        repository.updateAccessToken()
        val response = repository.api.getCatalogues(repository.appId)
        val apps = response.data
        if (response.status && apps != null)
            Resource.success(apps)
        else
            Resource.error("Error loading apps")
    } catch (ex: Exception) {
        // Network or parsing failures collapse into the same message as a rejected response.
        ex.printStackTrace()
        Resource.error("Error loading apps")
    }
}
