/*
 * Repository for syncing data. It holds the API service, local database and parser alongside
 * BaseRepository's settings and auth interceptor, and declares the two status enums FetchStatus
 * and SyncStatus.
 */
package app.repository;

import app.api.ApiService;
import app.api.AuthInterceptor;
import app.data.AppPreferences;
import com.welbera.dataprovider.local.DPDatabase;
import parser.Parser;

import org.jetbrains.annotations.NotNull;

public final class SyncRepository extends BaseRepository {
    @NotNull
    public final ApiService api;
    @NotNull
    public final DPDatabase database;
    @NotNull
    public final Parser parser;

    public SyncRepository(@NotNull ApiService api, @NotNull DPDatabase database, @NotNull AppPreferences settings,
            @NotNull Parser parser, @NotNull AuthInterceptor authInterceptor) {
        super(settings, authInterceptor);
        this.api = api;
        this.database = database;
        this.parser = parser;
    }

    /**
     * How much of the playlist a sync stored: all of it, part of it, or none.
     */
    public enum FetchStatus {
        ALL_INSERTED,
        SOME_INSERTED,
        FAILED
    }

    /**
     * The declaration order defines ordinal() and compareTo, so inserting or reordering constants
     * changes both for every later value.
     */
    public enum SyncStatus {
        STARTED,
        WORKING,
        COMPLETED,
        COMPLETED_WITH_ERROR,
        ERROR
    }
}
