/*
 * Room implementation of the reminder DAO. Writes go through the insert adapter or a shared DELETE
 * statement, each inside a transaction executed by CoroutinesRoom. Reads bind a pooled query, map
 * the cursor into Reminder objects and release everything in finally. Times are compared with
 * SQLite's current Unix time scaled to milliseconds, so stored timestamps are read as
 * milliseconds.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Reminder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReminderDaoImpl extends ReminderDao {
  public final RoomDatabase db;

  /**
   * ReminderInsertCallable reads this adapter to insert a single reminder.
   */
  public final ReminderInsertAdapter insertAdapter;

  /**
   * deleteExpired reuses this shared statement, which must be acquired and released around each
   * use.
   */
  public final ReminderDeleteExpiredStatement deleteExpiredStatement;

  public ReminderDaoImpl(RoomDatabase __db) {
    super();
    this.db = __db;
    this.insertAdapter = new ReminderInsertAdapter(__db);
    new ReminderDeleteAdapter(__db);
    new ReminderUpdateAdapter(__db);
    this.deleteExpiredStatement = new ReminderDeleteExpiredStatement(__db);
    new ReminderDeleteByIdStatement(__db);
  }

  @Override
  public final Object insertItem(Reminder item, Continuation $completion) {
    // The true flag runs the callable in Room's transaction context, and the callable also opens
    // its own transaction on the same database.
    return CoroutinesRoom.execute(db, true, new ReminderInsertCallable(this, (Reminder) item),
        $completion);
  }

  @Override
  public final Object insertAll(List items, Continuation $completion) {
    // Bulk insert of reminders is not supported and always throws.
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object getUpcoming(Continuation<? super List<Reminder>> $completion) {
    // STRFTIME('%s','now') gives the current Unix time in seconds, and multiplying by 1000 gives
    // milliseconds: at 100 s past the epoch, only reminders with a startTimestamp above 100000 are
    // returned. A reminder that has already started but not yet stopped is excluded.
    final String _sql = " SELECT * FROM Reminder WHERE startTimestamp > STRFTIME('%s', 'now')*1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Reminder>>() {
      @Override
      public final List<Reminder> call() {
        RoomSQLiteQuery _argStatement = _statement;
        Cursor _cursor = db.query(_argStatement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTitle");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTimestamp");
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Reminder _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            final String _tmpChannelTitle;
            if (_cursor.isNull(_cursorIndexOfChannelTitle)) {
              _tmpChannelTitle = null;
            } else {
              _tmpChannelTitle = _cursor.getString(_cursorIndexOfChannelTitle);
            }
            final long _tmpStartTimestamp;
            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            final long _tmpStopTimestamp;
            _tmpStopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
            // The Reminder constructor takes the ids and timestamps before the text fields, which
            // differs from the table's column order, so each argument is passed by its own
            // variable.
            _item = new Reminder(_tmpId, _tmpChannelId, _tmpStartTimestamp, _tmpStopTimestamp, _tmpTitle, _tmpDescription, _tmpChannelTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing after closing the cursor returns the single-use query to Room's pool even if
          // mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public final Object deleteExpired(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public final Unit call() {
        final SupportSQLiteStatement _stmt = deleteExpiredStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // The release runs after endTransaction, inside finally, so the shared statement becomes
          // available again whether the delete committed or rolled back.
          deleteExpiredStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
