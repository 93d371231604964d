/*
 * Works out the login state at startup from the stored access token. The token is put on the auth
 * interceptor before the profile request. A successful profile stores the server value and, for
 * active users only, the user. A failed response status instead runs LoginContinuation with the
 * cached username and password on the IO dispatcher. A missing token gives NotLoggedIn, and any
 * thrown error gives Offline.
 */
package app.repository

import app.data.AuthResult
import app.data.storeValue
import com.welbera.dataprovider.models.AccessToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthorizeCoroutine(private val dependencies: AppDependencies) {
    
    suspend operator fun invoke(): AuthResult {
        return try {
            val token = dependencies.settings.shelf[dependencies.settings.tokenKey].get<AccessToken>()
                ?: return AuthResult.NotLoggedIn.INSTANCE
            
            dependencies.authInterceptor.token = token
            val response = dependencies.api.getProfile()
            
            if (response.status) {
                // A true status with no data is not treated as a failure: it yields Loading rather
                // than falling back to the cached credentials.
                val profile = response.data ?: return AuthResult.Loading.INSTANCE
                dependencies.settings.shelf[dependencies.settings.serverKey].storeValue(
                    profile.server
                )
                
                val user = profile.user
                // Status strings are matched exactly. Any other value gives Loading, and only an
                // Active user is written to settings.
                when (user.status) {
                    "Active" -> {
                        dependencies.settings.shelf[dependencies.settings.userKey].storeValue(
                            user
                        )
                        AuthResult.Success(user)
                    }
                    "Blocked" -> AuthResult.Blocked(user)
                    "Expired" -> AuthResult.Expired(user)
                    else -> AuthResult.Loading.INSTANCE
                }
            } else {
                // With no cached user there is nothing to retry with, so Loading is returned.
                val cachedUser = dependencies.settings.user ?: return AuthResult.Loading.INSTANCE
                withContext(Dispatchers.IO) {
                    LoginContinuation(
                        dependencies = dependencies,
                        username = cachedUser.username,
                        pw = cachedUser.password
                    )()
                } ?: AuthResult.Loading.INSTANCE
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            AuthResult.Offline.INSTANCE
        }
    }
}
