package app.repository;

import app.api.AuthInterceptor;
import app.dao.ProviderDao;
import app.data.AppPreferences;

import org.jetbrains.annotations.NotNull;

/**
 * Repository for search. The ProviderDao is exposed under the name searchDao.
 */
public final class SearchRepository extends BaseRepository {
    @NotNull
    public final ProviderDao searchDao;

    /** The name the search screen reads the DAO under; the same as searchDao. */
    @NotNull
    public final ProviderDao dao;

    public SearchRepository(@NotNull AppPreferences settings, @NotNull AuthInterceptor authInterceptor,
            @NotNull ProviderDao searchDao) {
        super(settings, authInterceptor);
        this.searchDao = searchDao;
        this.dao = searchDao;
    }
}
