/*
 * Callable that inserts one Favorite through the DAO's insertion adapter inside a transaction and
 * returns the new row id.
 */
package app.dao;

import com.welbera.dataprovider.models.Favorite;

import java.util.concurrent.Callable;

public final class FavoriteInsertTask implements Callable<Long> {
  public final FavoriteDaoImpl database;

  public final Favorite favorite;

  public FavoriteInsertTask(final FavoriteDaoImpl database, final Favorite favorite) {
    this.database = database;
    this.favorite = favorite;
  }

  @Override
  public Long call() {
    database.db.beginTransaction();
    try {
      final Long result = database.insertAdapter.insertAndReturnId(favorite);
      // Reached only when the insert succeeds; otherwise endTransaction in the finally block rolls
      // the insert back.
      database.db.setTransactionSuccessful();
      return result;
    } finally {
      database.db.endTransaction();
    }
  }
}
