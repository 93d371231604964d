/*
 * Reads and writes Program rows in a Room database from coroutines. insertItem, insertAll,
 * getCurrentPrograms, getProgramByTitle and deleteOlderThan each hand a Callable to
 * CoroutinesRoom.execute. The writes pass true so they take Room's transaction path, and the reads
 * pass false with a CancellationSignal so cancelling the coroutine can stop the query.
 * deleteOlderThan acquires and releases one kept statement per call. runInTransaction sends a
 * caller's block through withTransaction and back into the base class body via the static
 * invokeOnProgramDao bridge.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Program;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Program (EPG) DAO. Timestamps are epoch milliseconds.
 */
public final class ProgramDaoImpl extends ProgramDao {
  // The helper callables read the database under both names.
  public final RoomDatabase db;

  public final RoomDatabase database;

  public final ProgramInsertAdapter insertAdapter;

  public final DeleteExpiredProgramsStatement deleteOlderThanStatement;

  public ProgramDaoImpl(RoomDatabase __db) {
    super();
    this.db = __db;
    this.database = __db;
    this.insertAdapter = new ProgramInsertAdapter(__db);
    // The delete and update adapters are built but not kept.
    new ProgramDeleteAdapter(__db);
    new ProgramUpdateAdapter(__db);
    // deleteOlderThan acquires this statement on each call and releases it in its finally block.
    this.deleteOlderThanStatement = new DeleteExpiredProgramsStatement(__db);
  }

  @Override
  public final Object insertItem(Program item, Continuation<? super Long> $completion) {
    // true sends the insert down Room's transaction path, and the Long the callable returns
    // completes the coroutine.
    return CoroutinesRoom.execute(db, true, new ProgramInsertCallable(this, item), $completion);
  }

  @Override
  public final Object insertAll(final List<Program> list, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public final Unit call() {
        // The whole list goes in one transaction. If any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the earlier rows too. An empty list commits an
        // empty transaction.
        db.beginTransaction();
        try {
          insertAdapter.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final <R> Object runInTransaction(Function2<? super BaseDao<Program>, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> $completion) {
    // The block runs inside a Room transaction through invokeOnProgramDao.
    return RoomDatabaseKt.withTransaction(db, new DaoInvoker(this, block, 1), $completion);
  }

  /**
   * Static bridge that lets code outside this class reach the base class runInTransaction, even
   * though this class overrides it.
   */
  public static Object invokeOnProgramDao(ProgramDaoImpl dao, Function2 block, Continuation $completion) {
    return dao.runInTransactionSuper(block, $completion);
  }

  private Object runInTransactionSuper(Function2 block, Continuation $completion) {
    // super. skips this class's override. Calling runInTransaction here would wrap the block in
    // withTransaction again instead of running it.
    return super.runInTransaction(block, $completion);
  }

  /**
   * Delivers the number of rows in Program.
   */
  @Override
  public final Object getCurrentPrograms(Continuation $completion) {
    // COUNT(*) yields one row even for an empty table, where it is 0.
    final String _sql = "SELECT COUNT(*) FROM Program";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new IntQueryCallable(this, _statement), $completion);
  }

  /**
   * The argument is the EPG channel id (callers pass Channel.epgChannelId); delivers the program
   * of that channel that is running now, or null.
   */
  @Override
  public final Object getProgramByTitle(String title, Continuation<? super Program> $completion) {
    // strftime('%s','now') is the current time in whole epoch seconds, and multiplying by 1000
    // matches the millisecond columns. With now at 1 000 s (1 000 000 ms), a program from 990 000
    // to 1 050 000 matches, but one stopping at exactly 1 000 000 does not because the stop bound
    // is exclusive. Among overlapping programs, DESC with LIMIT 1 keeps the one that started last.
    final String _sql = "SELECT * FROM Program WHERE channelId=? AND startTimestamp<=strftime('%s','now')*1000 AND stopTimestamp>strftime('%s','now')*1000 ORDER BY startTimestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and channelId=NULL is never true in SQL, so the query then
    // delivers null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Program>() {
      @Override
      public final Program call() {
        final Cursor _cursor = db.query(_statement, null);
        try {
          // getColumnIndexOrThrow throws if a column the mapping needs is missing from the SELECT
          // * result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTimestamp");
          final Program _result;
          // LIMIT 1 leaves at most one row, so only the first is read.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // title and channelId are NULL-checked and kept as null, while the id and timestamps
            // are read as plain numbers.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final long _tmpStartTimestamp;
            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            final long _tmpStopTimestamp;
            _tmpStopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
            _result = new Program(_tmpId, _tmpTitle, _tmpDescription, _tmpChannelId, _tmpStartTimestamp, _tmpStopTimestamp);
          } else {
            // Nothing on air for this channel.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, whether a row was found,
          // none was, or mapping threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public final Object deleteOlderThan(final long time, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public final Unit call() {
        final SupportSQLiteStatement _stmt = deleteOlderThanStatement.acquire();
        int _argIndex = 1;
        // time is bound to parameter 1 before the transaction opens.
        _stmt.bindLong(_argIndex, time);
        db.beginTransaction();
        try {
          // The deleted-row count is ignored. If the delete throws, setTransactionSuccessful is
          // skipped, endTransaction rolls back, and the statement is still released.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteOlderThanStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
