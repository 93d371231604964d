package app.dao;

import com.welbera.dataprovider.models.Category;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Common write operations shared by the typed DAOs.
 */
public abstract class BaseDao<T> {
    @Nullable
    public <R> Object runInTransaction(@NotNull final wb.p_2<? super BaseDao<T>, ? super ob.d_2<? super R>, ? extends Object> block, @NotNull final ob.d_2<? super R> $completion) {
        // Runs the block on the fe.r0_2.b dispatcher through TransactionRunner, suspending the
        // caller until the block completes.
        return fe.f_2.g(fe.r0_2.b, new TransactionRunner(this, null, block), $completion);
    }

    @Nullable
    public abstract Object insertAll(@NotNull List list, @NotNull ob.d_2 $completion);

    @Nullable
    public abstract Object update(Category category, @NotNull ob.d_2 $completion);

    @Nullable
    public abstract Object insertItem(T t, @NotNull ob.d_2<? super Long> $completion);
}
