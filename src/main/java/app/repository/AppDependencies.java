/*
 * Bundles the preferences, auth interceptor, AES cipher, app id and API service into one object so
 * they can be passed around together. The constructor only stores each argument, and every field
 * is final and marked not-null.
 */
package app.repository;

import app.api.ApiService;
import app.api.AuthInterceptor;
import app.data.AesCipher;
import app.data.AppPreferences;

import org.jetbrains.annotations.NotNull;

public final class AppDependencies {
    @NotNull
    public final AppPreferences settings;
    @NotNull
    public final AuthInterceptor authInterceptor;
    @NotNull
    public final AesCipher aes;
    @NotNull
    public final String appId;
    @NotNull
    public final ApiService api;

    public AppDependencies(@NotNull AppPreferences settings, @NotNull AuthInterceptor authInterceptor,
            @NotNull AesCipher aes, @NotNull String appId, @NotNull ApiService api) {
        this.settings = settings;
        this.authInterceptor = authInterceptor;
        this.aes = aes;
        this.appId = appId;
        this.api = api;
    }
}
