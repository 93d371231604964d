/*
 * Ensures the app repository is initialized, asks its API for the sections of its app id and wraps
 * the returned list in a Resource. A false status, null data, a failed cast or any thrown
 * exception all end in the same error resource, with exceptions printed first.
 */
package app.repository

import app.data.Resource
import com.welbera.dataprovider.models.Response

/**
 * Loads the sections from the remote API; any failure yields an error resource.
 */
internal class SectionsCoroutine(private val appRepository: AppRepository) {

    suspend operator fun invoke(): Resource<List<Any?>> {
        return try {
            appRepository.ensureInitialized()
            val result: Response<*> = appRepository.api.getSections(appRepository.appId)
            try {
                if (result.status) {
                    // Only the List type is checked at runtime, so non-list data throws
                    // ClassCastException into the inner catch while the elements stay unchecked.
                    val sections = result.data as List<Any?>?
                    if (sections != null) Resource.success(sections)
                    else Resource.error("Error loading sections")
                } else Resource.error("Error loading sections")
            } catch (e: Exception) {
                e.printStackTrace()
                Resource.error("Error loading sections")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Resource.error("Error loading sections")
        }
    }
}
