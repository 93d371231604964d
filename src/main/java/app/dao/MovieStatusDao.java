/*
 * Declares two suspend lookups for MovieStatus rows on top of the shared BaseDao operations: one
 * by stream id and one taking a long updatedAfter value.
 */
package app.dao;

import com.welbera.dataprovider.models.MovieStatus;

import java.util.List;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MovieStatusDao extends BaseDao<MovieStatus> {
    @Nullable
    public abstract Object findByStreamId(int streamId, @NotNull Continuation<? super MovieStatus> continuation);

    @Nullable
    public abstract Object findUpdatedAfterStatus(long updatedAfter, @NotNull Continuation<? super List<MovieStatus>> continuation);
}
