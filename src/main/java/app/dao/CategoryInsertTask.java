/*
 * Inserts one Category through the DAO's insertion adapter inside an explicit database transaction
 * and returns the new row id, packaged as a Callable so the DAO can hand it to a coroutine runner.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;

import com.welbera.dataprovider.models.Category;

import java.util.concurrent.Callable;

public final class CategoryInsertTask implements Callable<Long> {
    public final CategoryDaoImpl dao;
    public final Category category;

    public CategoryInsertTask(CategoryDaoImpl categoryDaoImpl, Category category) {
        this.dao = categoryDaoImpl;
        this.category = category;
    }

    @Override
    public final Long call() {
        this.dao.database.beginTransaction();
        try {
            EntityInsertionAdapter<Category> entityInsertionAdapter = this.dao.insertAdapter;
            Category category = this.category;
            Long insertAndReturnId = Long.valueOf(entityInsertionAdapter.insertAndReturnId(category));
            // Reached only after the insert returns, so an exception skips the commit and
            // endTransaction in the finally block rolls the insert back.
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
