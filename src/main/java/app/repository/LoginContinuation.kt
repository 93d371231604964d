/*
 * Logs in by sending the encrypted app id, username and password, then turns the response into an
 * AuthResult. A token built from the response is stored first, the server only when present, and
 * the user only when its status is Active. A false status gives Unknown, and a missing user or
 * unrecognised status gives Loading. Any thrown error gives Offline.
 */
package app.repository

import com.welbera.dataprovider.models.AccessToken
import com.welbera.dataprovider.models.LoginResponse
import app.data.AuthResult
import app.data.storeValue
import org.joda.time.format.DateTimeFormat

/**
 * Authenticate the user. On success, stores the access token, the server
 * if one is returned, and the user if the account is active.
 */
suspend fun login(repository: AuthRepository, username: String, password: String): AuthResult {
    return try {
        repository.authInterceptor.token = null
        val appId = repository.appId
        val s = repository.settings
        val resp = repository.api
            .login(
                repository.encryptor.encrypt(appId),
                repository.encryptor.encrypt(username),
                repository.encryptor.encrypt(password)
            )
        if (!resp.status) return AuthResult.Unknown.INSTANCE

        // If data is not a LoginResponse, the cast throws and the catch returns Offline.
        val login = resp.data as LoginResponse
        val token = AccessToken().apply {
            value = login.accessToken
            // The expiry must match year-month-day hour:minute:second and is read in the default
            // time zone. Any other format throws and ends in Offline.
            expiresAt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseMillis(login.expiresAt)
            tokenType = login.tokenType ?: "Bearer"
        }
        storeValue(s.store.keyFor(s.TOKEN_KEY), token)
        login.server?.let { storeValue(s.store.keyFor(s.SERVER_KEY), it) }
        // The token and server are already stored, even when this returns Loading.
        val user = login.user ?: return AuthResult.Loading.INSTANCE

        when (user.status) {
            "Active" -> {
                storeValue(s.store.keyFor(s.USER_KEY), user)
                AuthResult.Success(user)
            }
            "Expired" -> AuthResult.Expired(user)
            "Blocked" -> AuthResult.Blocked(user)
            else -> AuthResult.Loading.INSTANCE
        }
    } catch (t: Throwable) {
        t.printStackTrace()
        AuthResult.Offline.INSTANCE
    }
}
