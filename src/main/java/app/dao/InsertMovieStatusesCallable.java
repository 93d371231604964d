/*
 * Inserts a whole list of MovieStatus items through the dao's insert adapter in one transaction
 * and returns Unit to the Kotlin caller. If any insert throws, the success mark is skipped and
 * endTransaction rolls all of them back.
 */
package app.dao;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertMovieStatusesCallable implements Callable {
  public final MovieStatusDaoImpl dao;

  public final Collection items;

  public InsertMovieStatusesCallable(MovieStatusDaoImpl dao, List items) {
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object call() {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(items);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
