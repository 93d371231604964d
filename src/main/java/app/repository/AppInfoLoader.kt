package app.repository

import app.data.Resource
import com.welbera.dataprovider.models.AppItem

/**
 * Loads the [AppItem] for an app id. Failures are logged and returned
 * as Resource.error instead of being thrown.
 */
class AppInfoLoader(
    private val repository: AppRepository,
    private val appId: Int,
) {
    /**
     * Refreshes the access token before calling the api; a false status or null data gives the
     * same error as a thrown exception.
     */
    suspend operator fun invoke(): Resource<AppItem> = try {
        repository.updateAccessToken()
        val response = repository.api.getApp(appId)
        val item = response.data
        if (response.status && item != null)
            Resource.success(item)
        else
            Resource.error("Error loading app info")
    } catch (ex: Exception) {
        // Only Exception is caught, so Errors still propagate; the stack trace is the only record.
        ex.printStackTrace()
        Resource.error("Error loading app info")
    }
}
