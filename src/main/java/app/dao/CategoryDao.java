package app.dao;

import com.welbera.dataprovider.models.Category;

import java.util.List;

import ie.h0_2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DAO for categories, with observable listings by type, parent and lock state.
 */
public abstract class CategoryDao extends BaseDao<Category> {
    /**
     * Sets the locked flag from the string argument on every category whose id is in the list.
     */
    @Nullable
    public abstract Object setLockedByIds(@NotNull List<Integer> list, @NotNull String str, @NotNull ob.d_2<? super kb.p_2> $completion);

    @NotNull
    public abstract h0_2 observeByType(@NotNull String str);

    @NotNull
    public abstract h0_2 observeByParent(@NotNull String str);

    @Nullable
    public abstract Object getIdsByType(@NotNull String str, @NotNull ob.d_2<? super List<Integer>> $completion);

    @NotNull
    public abstract h0_2 observeLocked();

    @NotNull
    public abstract h0_2 observeUnlocked();

    @NotNull
    public abstract h0_2 observeAll();
}
