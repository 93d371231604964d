/*
 * Inserts a whole list of categories through the DAO's insertion adapter in one transaction,
 * returning Unit so it fits a Kotlin suspend call that yields nothing.
 */
package app.dao;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CategoryListInsertTask implements Callable<Unit> {
    public final CategoryDaoImpl dao;
    public final Collection items;

    public CategoryListInsertTask(CategoryDaoImpl categoryDaoImpl, List list) {
        this.dao = categoryDaoImpl;
        this.items = list;
    }

    @Override
    public final Unit call() {
        this.dao.database.beginTransaction();
        try {
            // A failing row throws before the commit, so no row of the list is kept.
            this.dao.insertAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
