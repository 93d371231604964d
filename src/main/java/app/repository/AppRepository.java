/*
 * Repository that adds the API service, app id, local database and themes directory to the
 * settings and auth interceptor already held by BaseRepository.
 */
package app.repository;

import app.api.ApiService;
import app.api.AuthInterceptor;
import app.data.AppPreferences;
import com.welbera.dataprovider.local.DPDatabase;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class AppRepository extends BaseRepository {
    @NotNull
    public final ApiService api;
    @NotNull
    public final String appId;
    @NotNull
    public final DPDatabase database;
    /**
     * ClearDataCoroutine deletes this directory together with everything inside it.
     */
    @NotNull
    public final File themesDir;

    public AppRepository(@NotNull ApiService api, @NotNull AuthInterceptor authInterceptor,
            @NotNull AppPreferences settings, @NotNull String appId, @NotNull DPDatabase database,
            @NotNull File themesDir) {
        super(settings, authInterceptor);
        this.api = api;
        this.appId = appId;
        this.database = database;
        this.themesDir = themesDir;
    }
}
