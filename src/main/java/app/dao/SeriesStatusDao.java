/*
 * Declares the SeriesStatus lookups that a Room implementation supplies on top of BaseDao, as
 * Kotlin suspend functions: one status by id, and a list of statuses chosen by a watched value.
 */
package app.dao;

import com.welbera.dataprovider.models.SeriesStatus;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public abstract class SeriesStatusDao extends BaseDao<SeriesStatus> {
    @Nullable
    public abstract Object getSeriesStatusById(int id, @NotNull Continuation<? super SeriesStatus> continuation);

    @Nullable
    public abstract Object getSeriesStatusesSince(long watched, @NotNull Continuation<? super List<SeriesStatus>> continuation);
}
