/*
 * Declares the series operations as abstract members. Id lookups, deletes and single reads are
 * suspend-style calls that take a Continuation, and a PagingSource pages through an arbitrary raw
 * query.
 */
package app.dao;

import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesResult;

import java.util.List;

import kotlin.coroutines.Continuation;
import androidx.paging.PagingSource;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.Unit;

public abstract class SeriesDao extends BaseDao<Series> {
    @Nullable
    public abstract Object deleteByIds(@NotNull List<Integer> list, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    public abstract Object getAllIds(@NotNull Continuation<? super List<Integer>> $completion);

    /**
     * The caller builds the full SQL, and the returned source pages over whatever rows that query
     * selects.
     */
    @NotNull
    public abstract PagingSource observeQuery(@NotNull SupportSQLiteQuery query);

    @Nullable
    public abstract Object getById(int i, @NotNull Continuation<? super SeriesResult> $completion);

    @Nullable
    public abstract Object getByFilter(@NotNull Continuation loadSectionsContinuation);
}
