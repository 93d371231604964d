/*
 * Exposes category lists from CategoryDao as observable Flows.
 */
package app.repository;

import app.dao.CategoryDao;
import com.welbera.dataprovider.models.Category;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class CategoryRepository {
    @NotNull
    public final CategoryDao categoryDao;

    public CategoryRepository(@NotNull CategoryDao categoryDao) {
        this.categoryDao = categoryDao;
    }

    @NotNull
    public final Flow<List<Category>> getCategories(boolean unlocked) {
        // When unlocked is true the DAO's unlocked query is used; otherwise the list is fixed to
        // the parent key "live".
        return unlocked ? categoryDao.observeUnlocked() : categoryDao.observeByParent("live");
    }
}
