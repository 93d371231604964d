/*
 * Declares the Movie queries that a Room implementation supplies on top of BaseDao. The methods
 * that take a Continuation are Kotlin suspend functions seen from Java.
 */
package app.dao;

import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.MovieResult;

import kotlin.coroutines.Continuation;
import androidx.paging.PagingSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.Unit;

public abstract class MovieDao extends BaseDao<Movie> {
    @Nullable
    public abstract Object getMoviesForSections(@NotNull Continuation continuation);

    /**
     * Runs a query built by the caller and pages its rows.
     */
    @NotNull
    public abstract PagingSource observeMoviesByQuery(@NotNull SupportSQLiteQuery query);

    @Nullable
    public abstract Object deleteByIds(@NotNull List<Integer> list, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public abstract Object getMovieIds(@NotNull Continuation<? super List<Integer>> continuation);

    @Nullable
    public abstract Object getMovieById(int id, @NotNull Continuation<? super MovieResult> continuation);
}
