/*
 * Runs a query on the dao's database and returns column 0 of the first row as an Integer, or null
 * when there is no row or the value is NULL; rows (7) and (9) give 7. The cursor is closed and the
 * pooled query released in finally, even if reading throws.
 */
package app.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class IntQueryCallable implements Callable {
  public final ProgramDaoImpl dao;

  public final RoomSQLiteQuery query;

  public IntQueryCallable(ProgramDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = dao.database.query(query, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
