/*
 * Repository that pairs a ProgramDao with the settings and auth interceptor from BaseRepository;
 * it adds no behaviour beyond storing the DAO.
 */
package app.repository;

import app.api.AuthInterceptor;
import app.dao.ProgramDao;
import app.data.AppPreferences;

import org.jetbrains.annotations.NotNull;

public final class ProgramRepository extends BaseRepository {
    @NotNull
    public final ProgramDao programDao;

    public ProgramRepository(@NotNull AppPreferences settings, @NotNull AuthInterceptor authInterceptor,
            @NotNull ProgramDao programDao) {
        super(settings, authInterceptor);
        this.programDao = programDao;
    }
}
