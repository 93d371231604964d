/*
 * Declares the category operations as abstract members. One-shot reads and writes take a
 * Continuation and so suspend, while the observe methods return a Flow that callers collect to
 * receive category data.
 */
package app.dao;

import com.welbera.dataprovider.models.Category;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class CategoryDao extends BaseDao<Category> {
    @Nullable
    public abstract Object setLockedByIds(@NotNull List<Integer> list, @NotNull String str, @NotNull Continuation<? super Unit> $completion);

    @NotNull
    public abstract Flow observeByType(@NotNull String str);

    @NotNull
    public abstract Flow observeByParent(@NotNull String str);

    /**
     * Suspends, then resumes with the id list for the given string.
     */
    @Nullable
    public abstract Object getIdsByType(@NotNull String str, @NotNull Continuation<? super List<Integer>> $completion);

    @NotNull
    public abstract Flow observeLocked();

    @NotNull
    public abstract Flow observeUnlocked();

    @NotNull
    public abstract Flow observeAll();
}
