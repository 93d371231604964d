package app.repository

import app.data.Resource
import com.welbera.dataprovider.models.Response

/**
 * Loads the items belonging to a section ([Response.data], nullable).
 * Failures are logged and returned as Resource.error instead of being thrown.
 */
class SectionItemsLoader(
    private val repository: AppRepository,
    private val sectionId: Int,
) {
    /**
     * Refreshes the access token before fetching the section; a false status or null data is
     * treated like a failure.
     */
    suspend operator fun invoke(): Resource<List<*>> = try {
        repository.updateAccessToken()
        val response = repository.api.getSection(sectionId)
        val items = response.data
        if (response.status && items != null)
            Resource.success(items)
        else
            Resource.error("Error loading section items")
    } catch (ex: Exception) {
        // Only Exception is caught; every failure returns the same message, so callers cannot tell
        // causes apart.
        ex.printStackTrace()
        Resource.error("Error loading section items")
    }
}
