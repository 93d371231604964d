/*
 * Inserts one MovieStatus through the dao's insert adapter inside a transaction and returns the
 * new row id. If insertion throws, the success mark is skipped and endTransaction in finally rolls
 * the insert back.
 */
package app.dao;

import com.welbera.dataprovider.models.MovieStatus;

import java.util.concurrent.Callable;

public final class InsertMovieStatusCallable implements Callable {
  public final MovieStatusDaoImpl dao;

  public final MovieStatus status;

  public InsertMovieStatusCallable(MovieStatusDaoImpl dao, MovieStatus status) {
    this.dao = dao;
    this.status = status;
  }

  @Override
  public final Object call() {
    dao.database.beginTransaction();
    try {
      long _result = dao.insertAdapter.insertAndReturnId(status);
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
