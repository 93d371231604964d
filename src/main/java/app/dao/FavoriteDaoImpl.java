/*
 * Room-backed implementation of the favorites DAO. Each suspend method binds its arguments into a
 * pooled RoomSQLiteQuery and hands a Callable to CoroutinesRoom, which runs it off the caller's
 * thread. Reads open a cursor, map rows into Favorite objects or a scalar, then close the cursor
 * and release the query in finally. Writes go through the insert adapter, whose bind method
 * converts the Date fields to epoch milliseconds with the shared converter. observeAll instead
 * returns a Flow that re-runs its joined query whenever one of its four source tables changes.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.DateConvertersKt;

import com.welbera.dataprovider.models.Favorite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class FavoriteDaoImpl extends FavoriteDao {
  public final RoomDatabase db;

  /**
   * The adapters' bind methods and getUpdatedSince's row mapping share this converter, so Dates
   * are written and read back through the same pair of conversions.
   */
  public final DateConvertersKt dateConverter;

  public final EntityInsertionAdapter<Favorite> insertAdapter;

  public FavoriteDaoImpl(RoomDatabase __db) {
    super();
    this.db = __db;
    this.dateConverter = new DateConvertersKt();
    // The statement text and the bind order must stay in step: parameter n of the INSERT takes the
    // n-th listed column.
    this.insertAdapter = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public final void bind(SupportSQLiteStatement statement, Favorite entity) {
        // A null type is bound as SQL NULL instead of calling bindString with null.
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getType());
        }
        statement.bindLong(2, entity.getReference());
        final Long _tmp;
        final DateConvertersKt _this_dateConverter = dateConverter;
        final Date _tmp_1 = entity.getCreatedAt();
        // getClass() only forces a null check on the converter field, because the conversion
        // itself is a static call; when dateToMillis returns null, column 3 is bound as SQL NULL.
        _this_dateConverter.getClass();
        _tmp = DateConvertersKt.dateToMillis(_tmp_1);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_2;
        final DateConvertersKt _this_dateConverter_1 = dateConverter;
        final Date _tmp_3 = entity.getUpdatedAt();
        _this_dateConverter_1.getClass();
        _tmp_2 = DateConvertersKt.dateToMillis(_tmp_3);
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        statement.bindLong(5, entity.getOrder());
        statement.bindLong(6, entity.getRemoved());
      }

      @Override
      public final String createQuery() {
        // With OR REPLACE, an insert that collides with an existing row's key or unique constraint
        // deletes that row and writes this one instead of failing.
        return "INSERT OR REPLACE INTO `Favorite` (`type`,`reference`,`createdAt`,`updatedAt`,`order`,`removed`) VALUES (?,?,?,?,?,?)";
      }
    };
    new FavoriteDeleteAdapter(__db);
    new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public final String createQuery() {
        return "UPDATE OR ABORT `Favorite` SET `type` = ?,`reference` = ?,`createdAt` = ?,`updatedAt` = ?,`order` = ?,`removed` = ? WHERE `type` = ? AND `reference` = ?";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, Favorite entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getType());
        }
        statement.bindLong(2, entity.getReference());
        final Long _tmp;
        final DateConvertersKt _this_dateConverter = dateConverter;
        final Date _tmp_1 = entity.getCreatedAt();
        _this_dateConverter.getClass();
        _tmp = DateConvertersKt.dateToMillis(_tmp_1);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_2;
        final DateConvertersKt _this_dateConverter_1 = dateConverter;
        final Date _tmp_3 = entity.getUpdatedAt();
        _this_dateConverter_1.getClass();
        _tmp_2 = DateConvertersKt.dateToMillis(_tmp_3);
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        statement.bindLong(5, entity.getOrder());
        statement.bindLong(6, entity.getRemoved());
        // Parameters 7 and 8 repeat type and reference for the WHERE clause, so the update targets
        // the row whose type and reference equal the entity's current values.
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        statement.bindLong(8, entity.getReference());
      }
    };
  }

  @Override
  public final Object insertItem(Favorite item, Continuation $completion) {
    // The true flag makes Room run the task in its transaction context; the task object builds the
    // write.
    return CoroutinesRoom.execute(db, true, new FavoriteInsertTask(this, (Favorite) item),
        $completion);
  }

  @Override
  public final Object getUpdatedSince(long since, Continuation<? super List<? extends Favorite>> $completion) {
    // The comparison is strict: with since = 1000, a row whose updatedAt is exactly 1000 is left
    // out, and rows with a NULL updatedAt never match.
    final String _sql = "SELECT * FROM Favorite WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, since);
    // The signal lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<? extends Favorite>>() {
      @Override
      public final List<Favorite> call() {
        RoomSQLiteQuery _argStatement = _statement;
        Cursor _cursor = db.query(_argStatement, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Favorite _item;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpReference;
            _tmpReference = _cursor.getInt(_cursorIndexOfReference);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            final DateConvertersKt _this_dateConverter = dateConverter;
            _this_dateConverter.getClass();
            // The stored Long, or null for SQL NULL, is turned back into a Date by the same
            // converter used when binding.
            _tmpCreatedAt = DateConvertersKt.millisToDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt;
            final DateConvertersKt _this_dateConverter_1 = dateConverter;
            _this_dateConverter_1.getClass();
            _tmpUpdatedAt = DateConvertersKt.millisToDate(_tmp_1);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpRemoved;
            _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved);
            // The constructor arguments follow the same order as the INSERT column list.
            _item = new Favorite(_tmpType, _tmpReference, _tmpCreatedAt, _tmpUpdatedAt, _tmpOrder, _tmpRemoved);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after the cursor closes and inside finally, so the pooled,
          // single-use query is returned even if mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public final Flow observeAll() {
    // Each UNION branch joins favorites of one type to its own table: 'live' to Channel.streamId,
    // 'movie' to Movie.streamId and 'series' to Series.seriesId, with the series cover used as the
    // icon. Only rows with removed = 0 are kept. UNION drops exact duplicate rows, and the
    // combined set is sorted by the favorite's order column. A favorite whose reference has no
    // match in its table is dropped by the inner join.
    final String _sql = "\n            SELECT * FROM\n            (SELECT F.*,C.name AS title,C.streamIcon AS icon from Favorite F JOIN Channel C ON F.reference=C.streamId WHERE F.type='live' AND removed=0\n            UNION\n            SELECT F.*,M.name AS title,M.streamIcon AS icon from Favorite F JOIN Movie M ON F.reference=M.streamId WHERE F.type='movie' AND removed = 0\n            UNION\n            SELECT F.*,S.name AS title,S.cover AS icon from Favorite F JOIN Series S ON F.reference=S.seriesId WHERE F.type='series' AND removed=0)\n            ORDER BY `order`\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names tell Room which invalidations re-run the query, so a change to any favorite,
    // channel, movie or series emits a fresh list. FavoriteListQuery receives the statement, and
    // this method does not release it.
    return CoroutinesRoom.createFlow(db, false, new String[] {"Favorite", "Channel", "Movie", "Series"}, new FavoriteListQuery(this, _statement));
  }

  @Override
  public final Object isFavorite(String type, int reference, Continuation<? super Boolean> $completion) {
    // COUNT(*) returns exactly one non-null row, so the result is true when at least one unremoved
    // entry matches (a count of 1 or 2, for example) and false for 0.
    final String _sql = "SELECT COUNT(*) FROM Favorite WHERE type=? AND reference=? AND removed=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reference);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public final Boolean call() {
        final Boolean _result;
        Cursor _cursor = db.query(_statement, null);
        try {
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public final Object getMaxOrder(String type, Continuation<? super Integer> $completion) {
    // COALESCE turns the NULL that MAX gives over no rows into 0: orders 2 and 5 give 5, and no
    // matching favorites give 0.
    final String _sql = "SELECT COALESCE(MAX(`order`),0) FROM Favorite WHERE type=? AND removed=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as SQL NULL, and type = NULL is never true in SQL, so the query then
    // returns 0.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public final Integer call() {
        final Integer _result;
        Cursor _cursor = db.query(_statement, null);
        try {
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
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public final Object insertAll(List terms, Continuation $completion) {
    // This takes the same transactional path as insertItem, with a task built from the whole list.
    return CoroutinesRoom.execute(db, true, new ItemsInsertTask(this, terms), $completion);
  }
}
