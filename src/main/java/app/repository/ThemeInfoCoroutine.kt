/*
 * Fetches one theme by id after refreshing the access token. It returns success only when the
 * status is true and the data is present. A false status, missing data or any Exception all give
 * the same error message.
 */
package app.repository

import app.data.Resource
import com.welbera.dataprovider.models.AppTheme

/**
 * Each instance is bound to one theme id.
 */
class ThemeInfoCoroutine(private val repository: AppRepository, private val themeId: Int) {
    suspend operator fun invoke(): Resource<AppTheme> {
        return try {
            repository.updateAccessToken()
            val response = repository.api.getTheme(themeId)
            val data = response.data
            if (response.status && data != null) {
                Resource.success(data)
            } else {
                Resource.error("Error loading theme info")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Resource.error("Error loading theme info")
        }
    }
}
