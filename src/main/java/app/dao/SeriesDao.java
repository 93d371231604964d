package app.dao;

import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesResult;

import java.util.List;

import app.home.LoadSectionsContinuation;
import h1.p3_2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DAO for series, including lookups by id and filtered listings.
 */
public abstract class SeriesDao extends BaseDao<Series> {
    @Nullable
    public abstract Object deleteByIds(@NotNull List<Integer> list, @NotNull ob.d_2<? super kb.p_2> $completion);

    @Nullable
    public abstract Object getAllIds(@NotNull ob.d_2<? super List<Integer>> $completion);

    /**
     * Returns an observable result for a raw query supplied by the caller.
     */
    @NotNull
    public abstract p3_2 observeQuery(@NotNull o1.a_2 query);

    @Nullable
    public abstract Object getById(int i, @NotNull ob.d_2<? super SeriesResult> $completion);

    /**
     * Takes the caller's continuation directly as its only argument.
     */
    @Nullable
    public abstract Object getByFilter(@NotNull LoadSectionsContinuation loadSectionsContinuation);
}
