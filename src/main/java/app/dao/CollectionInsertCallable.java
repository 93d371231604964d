/*
 * Inserts every item of a list in one transaction through the channel DAO's insert adapter, so
 * either all rows commit or, if any insert throws, none do; the result is Kotlin's Unit.
 */
package app.dao;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CollectionInsertCallable implements Callable {
  public final ChannelDaoImpl dao;

  public final Collection items;

  public CollectionInsertCallable(ChannelDaoImpl dao, List items) {
    super();
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object call() {
    dao.db.beginTransaction();
    try {
      dao.insertAdapter.insert(items);
      dao.db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.db.endTransaction();
    }
  }
}
