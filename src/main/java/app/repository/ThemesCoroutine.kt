/*
 * Lists the themes for the repository's app id after refreshing the access token. It returns
 * success only when the status is true and the data is present. A false status, missing data or
 * any Exception give the same error message.
 */
package app.repository

import app.data.Resource
import com.welbera.dataprovider.models.AppTheme

class ThemesCoroutine(private val repository: AppRepository) {
    suspend operator fun invoke(): Resource<List<AppTheme>> {
        return try {
            repository.updateAccessToken()
            val response = repository.api.getThemes(repository.appId)
            val data = response.data
            if (response.status && data != null) {
                Resource.success(data)
            } else {
                Resource.error("Error loading themes")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Resource.error("Error loading themes")
        }
    }
}
