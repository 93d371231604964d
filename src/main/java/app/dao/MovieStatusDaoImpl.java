/*
 * Implements MovieStatusDao on Room: it writes MovieStatus rows through an INSERT OR REPLACE
 * adapter and reads them back by movieId or by an updatedAt lower bound. Writes are wrapped in
 * InsertMovieStatusCallable or InsertMovieStatusesCallable, which reach back into this object's
 * database and insertAdapter fields and run as transactions through CoroutinesRoom.execute. Reads
 * take a pooled RoomSQLiteQuery, bind its argument, and map the cursor inside an anonymous
 * Callable that closes the cursor and releases the query afterward. The shared dateConverter turns
 * createdAt and updatedAt into Long values on write and back into dates on read.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.DateConvertersKt;

import com.welbera.dataprovider.models.MovieStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

public final class MovieStatusDaoImpl extends MovieStatusDao {
  /**
   * Public so the insert callables in this package can begin and end transactions on it.
   */
  public final RoomDatabase database;

  /**
   * Binds a MovieStatus into the five placeholders of the INSERT OR REPLACE statement built in the
   * constructor. It is shared by the single and the bulk insert callables.
   */
  public final EntityInsertionAdapter insertAdapter;

  /**
   * One converter instance serves both the write binding and the read mapping, so dates round-trip
   * through the same dateToMillis and millisToDate pair.
   */
  public final DateConvertersKt dateConverter = new DateConvertersKt();

  public MovieStatusDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public final void bind(SupportSQLiteStatement statement, Object item) {
        MovieStatus value = (MovieStatus) item;
        // Placeholder positions follow the column list in createQuery: 1 movieId, 2 status, 3
        // position, 4 createdAt, 5 updatedAt.
        statement.bindLong(1, value.getMovieId());
        if (value.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getStatus());
        }
        statement.bindLong(3, value.getPosition());
        final Long _tmp;
        // When the converter yields null, the column is bound as SQL NULL.
        _tmp = dateConverter.dateToMillis(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = dateConverter.dateToMillis(value.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }

      @Override
      public final String createQuery() {
        // With OR REPLACE, an insert that hits a uniqueness conflict deletes the existing row and
        // writes this one instead of failing.
        return "INSERT OR REPLACE INTO `MovieStatus` (`movieId`,`status`,`position`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
      }
    };
    // The delete and update adapters are created but not kept; this DAO exposes no delete or update.
    new MovieStatusDeleteAdapter(__db);
    new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public final void bind(SupportSQLiteStatement statement, Object item) {
        MovieStatus value = (MovieStatus) item;
        statement.bindLong(1, value.getMovieId());
        if (value.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getStatus());
        }
        statement.bindLong(3, value.getPosition());
        final Long _tmp;
        _tmp = dateConverter.dateToMillis(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = dateConverter.dateToMillis(value.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // The sixth placeholder is the WHERE movieId, bound from the same entity, so the update
        // rewrites the row whose movieId matches the entity.
        statement.bindLong(6, value.getMovieId());
      }

      @Override
      public final String createQuery() {
        return "UPDATE OR ABORT `MovieStatus` SET `movieId` = ?,`status` = ?,`position` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `movieId` = ?";
      }
    };
  }

  @Override
  public final Object insertItem(MovieStatus item, Continuation p1) {
    final MovieStatus status = (MovieStatus) item;
    // Runs the insert as a transaction on Room's write path. The continuation receives the new row
    // id as a Long.
    return CoroutinesRoom.execute(database, true, new InsertMovieStatusCallable(this, status), p1);
  }

  @Override
  public final Object findByStreamId(int id, Continuation<? super MovieStatus> p1) {
    final String _sql = "SELECT * FROM MovieStatus WHERE movieId=?";
    // The query comes from Room's shared pool and must be released once it is mapped, which the
    // callable does in its finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets coroutine cancellation interrupt the running query instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
      @Override
      public final Object call() {
        final Cursor _cursor = database.query(_statement, null);
        try {
          final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final MovieStatus _result;
          // Only the first row is mapped. With no match, the continuation receives null.
          if(_cursor.moveToFirst()) {
            final int _tmpMovieId;
            _tmpMovieId = _cursor.getInt(_cursorIndexOfMovieId);
            // movieId goes through the constructor and the remaining columns through setters.
            _result = new MovieStatus(_tmpMovieId);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            _result.setPosition(_tmpPosition);
            final Long _tmp;
            // NULL is checked first so a missing date reaches millisToDate as null rather than as
            // a number.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(dateConverter.millisToDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(dateConverter.millisToDate(_tmp_1));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public final Object findUpdatedAfterStatus(long timestamp, Continuation<? super List<MovieStatus>> p1) {
    // The comparison is strictly greater: with timestamp 1000, a row updated at 1000 is left out
    // and one at 1001 is included. Rows with a NULL updatedAt never match.
    final String _sql = "SELECT * FROM MovieStatus WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
      @Override
      public final Object call() {
        final Cursor _cursor = database.query(_statement, null);
        try {
          final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Every matching row is returned, and no match gives an empty list, not null.
          final List<MovieStatus> _result = new ArrayList<MovieStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MovieStatus _item;
            final int _tmpMovieId;
            _tmpMovieId = _cursor.getInt(_cursorIndexOfMovieId);
            _item = new MovieStatus(_tmpMovieId);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(dateConverter.millisToDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(dateConverter.millisToDate(_tmp_1));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public final Object insertAll(List statuses, Continuation p1) {
    // All statuses go through one callable inside one transaction, so a failure partway leaves
    // none of them written.
    return CoroutinesRoom.execute(database, true, new InsertMovieStatusesCallable(this, statuses), p1);
  }
}
