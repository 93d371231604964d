/*
 * Callable that inserts a whole list through the favorite DAO's insertion adapter inside one
 * transaction.
 */
package app.dao;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ItemsInsertTask implements Callable<Unit> {
  public final FavoriteDaoImpl database;

  public final Collection items;

  public ItemsInsertTask(final FavoriteDaoImpl database, final List items) {
    this.database = database;
    this.items = items;
  }

  @Override
  public Unit call() {
    database.db.beginTransaction();
    try {
      // If any item fails, setTransactionSuccessful is skipped and endTransaction rolls back every
      // row inserted so far, so the list is stored all or nothing.
      database.insertAdapter.insert(items);
      database.db.setTransactionSuccessful();
      // Returns the shared constant of Unit as the callable's result.
      return Unit.INSTANCE;
    } finally {
      database.db.endTransaction();
    }
  }
}
