/*
 * Base for repositories that need the stored preferences and the HTTP auth interceptor;
 * updateAccessToken copies the access token saved in preferences into the interceptor.
 */
package app.repository;

import app.api.AuthInterceptor;
import app.data.AppPreferences;
import com.welbera.dataprovider.models.AccessToken;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRepository {
    @NotNull
    public final AppPreferences settings;
    @NotNull
    public final AuthInterceptor authInterceptor;

    public BaseRepository(@NotNull AppPreferences settings, @NotNull AuthInterceptor authInterceptor) {
        this.settings = settings;
        this.authInterceptor = authInterceptor;
    }

    public final void updateAccessToken() {
        // Reads the AccessToken saved under tokenKey and overwrites the interceptor's token with
        // it, so the interceptor reflects a newly stored token only after this call.
        AccessToken accessToken = (AccessToken) settings.shelf.forKey(settings.tokenKey)
                .read(Reflection.getOrCreateKotlinClass(AccessToken.class));
        authInterceptor.accessToken = accessToken;
    }
}
