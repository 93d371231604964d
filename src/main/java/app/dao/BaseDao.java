/*
 * Generic base for the data-access classes, where every method takes a Kotlin Continuation and
 * returns either its result or a suspension marker, so Kotlin callers see each one as a suspend
 * call. Subclasses supply insertAll and insertItem for their entity type T.
 */
package app.dao;

import com.welbera.dataprovider.models.Category;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class BaseDao<T> {
    /**
     * Runs block on the IO dispatcher with this DAO as its first argument, then resumes the caller
     * with whatever block returns.
     */
    @Nullable
    public <R> Object runInTransaction(@NotNull final Function2<? super BaseDao<T>, ? super Continuation<? super R>, ? extends Object> block, @NotNull final Continuation<? super R> $completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> block.invoke(this, continuation), $completion);
    }

    @Nullable
    public abstract Object insertAll(@NotNull List<T> list, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    public Object update(Category category, @NotNull Continuation $completion) { throw new UnsupportedOperationException(); }

    @Nullable
    public abstract Object insertItem(T t, @NotNull Continuation<? super Long> $completion);
}
