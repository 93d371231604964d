/*
 * Reads and writes channels, their favourite state and EPG programs through Room. Suspending
 * lookups run their queries on Room's executors through CoroutinesRoom.execute and build the
 * objects column by column. The list getters instead hand a prepared statement, together with the
 * tables it reads, to a mapper class, and the observe methods wrap it in a Flow. Inserts and
 * deletes run in a write transaction. The one blocking method, searchByName, reads programs on the
 * caller's thread. Channels are ordered by num, and lists built from the Favorite join are ordered
 * by its order column.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * Channel DAO. Channel results carry is_favorite, the count of live Favorite rows that are not
 * removed; favourite lists join Favorite and follow its order column.
 */
public final class ChannelDaoImpl extends ChannelDao {
  /**
   * The database that every callable and mapper below is given. All queries and writes go through
   * it.
   */
  public final RoomDatabase db;

  /**
   * Of the three adapters built in the constructor, this is the only one kept in a field. The
   * insert callables are given this DAO instance.
   */
  public final ChannelInsertAdapter insertAdapter;

  public ChannelDaoImpl(RoomDatabase __db) {
    super();
    this.db = __db;
    this.insertAdapter = new ChannelInsertAdapter(__db);
    // The delete and update adapters are built but not kept.
    new ChannelDeleteAdapter(__db);
    new ChannelUpdateAdapter(__db);
  }

  @Override
  public final Object insertItem(Channel item, Continuation<? super Long> $completion) {
    // Passing true makes Room run the callable inside a write transaction. The suspended result is
    // the Long that the insert callable returns.
    return CoroutinesRoom.execute(db, true, new ChannelInsertCallable(this, item), $completion);
  }

  @Override
  public final Object insertAll(List<Channel> list, Continuation<? super Unit> $completion) {
    // The whole list goes through one transaction, so a failure while inserting rolls back the
    // rows already written in this call.
    return CoroutinesRoom.execute(db, true, new CollectionInsertCallable(this, list), $completion);
  }

  @Override
  public final <R> Object runInTransaction(Function2<? super BaseDao<Channel>, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> $completion) {
    // The block runs inside a Room transaction through invokeOnChannelDao.
    return RoomDatabaseKt.withTransaction(db, new DaoInvoker(this, block, 0), $completion);
  }

  /**
   * Static bridge, so that a separate class can reach the inherited runInTransaction. Java allows
   * a super call only from inside this class, which is why the private runInTransactionSuper
   * exists.
   */
  public static Object invokeOnChannelDao(ChannelDaoImpl dao, Function2 block, Continuation $completion) {
    return dao.runInTransactionSuper(block, $completion);
  }

  /**
   * Calls the BaseDao version directly. Calling this.runInTransaction here would open
   * withTransaction again and recurse instead of running the block.
   */
  private Object runInTransactionSuper(Function2 block, Continuation $completion) {
    return super.runInTransaction(block, $completion);
  }

  /**
   * The inner join drops favourites that have no matching Channel row. If several live Favorite
   * rows reference the same channel, its id appears once per row.
   */
  @Override
  public final Object findAllChannelIds(Continuation<? super List<Integer>> $completion) {
    // Ids of the favourite channels, in favourite order.
    final String _sql = "SELECT C.streamId FROM Channel AS C INNER JOIN Favorite AS F ON C.streamId=F.reference WHERE F.type='live' AND F.removed=0 ORDER BY F.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryIds(_statement, $completion);
  }

  @Override
  public final Object findAllIds(Continuation<? super List<Integer>> $completion) {
    // Every channel id, ordered by num. Channels that share a num have no defined order among
    // themselves.
    final String _sql = "SELECT streamId FROM Channel ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryIds(_statement, $completion);
  }

  @Override
  public final Object findIdsByCategory(int categoryId, Continuation<? super List<Integer>> $completion) {
    // A category with no channels gives an empty list, not null.
    final String _sql = "SELECT streamId FROM Channel WHERE categoryId=? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return queryIds(_statement, $completion);
  }

  /**
   * Shared reader for the id queries. False means a read outside a transaction. The
   * CancellationSignal lets Room cancel the running query when the calling coroutine is cancelled.
   * Only column 0 is read, so the statement passed in must select a single id column.
   */
  private Object queryIds(final RoomSQLiteQuery _statement, Continuation<? super List<Integer>> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public final List<Integer> call() {
        final Cursor _cursor = db.query(_statement, null);
        try {
          // The list is sized to the row count in advance. A NULL id is added as a null element,
          // so the list can hold nulls.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen even when reading throws. After
          // release the pooled statement must not be used again, which is why every caller
          // acquires its own.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends to the Program with this id, or null when none exists. Title and channelId are
   * null-checked, while description and both timestamps are read as they come.
   */
  @Override
  public final Object findProgram(int id, Continuation<? super Program> $completion) {
    final String _sql = "SELECT * FROM Program WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Program>() {
      @Override
      public final Program call() {
        final Cursor _cursor = db.query(_statement, null);
        try {
          // getColumnIndexOrThrow fails at once if SELECT * no longer returns a column by this
          // name, so renaming a Program column breaks this lookup.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTimestamp");
          final Program _result;
          // Only the first row is read.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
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
            // No program with this id.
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
  public final Object findResultById(int id, Continuation<? super ChannelResult> $completion) {
    // is_favorite is the number of live Favorite rows for this channel that are not removed. For
    // example, two such rows give 2, and that maps to true further down.
    final String _sql = "SELECT C.*,(SELECT COUNT(*) FROM Favorite WHERE reference=C.streamId AND type='live' AND removed=0) AS is_favorite FROM Channel AS C WHERE C.streamId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ChannelResult>() {
      @Override
      public final ChannelResult call() {
        final Cursor _cursor = db.query(_statement, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final ChannelResult _result;
          if (_cursor.moveToFirst()) {
            _result = new ChannelResult();
            _result.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
            _result.setNum(_cursor.getInt(_cursorIndexOfNum));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            _result.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            _result.setStreamIcon(_tmpStreamIcon);
            _result.setAdded(_cursor.getLong(_cursorIndexOfAdded));
            _result.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
            final String _tmpEpgChannelId;
            if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
              _tmpEpgChannelId = null;
            } else {
              _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
            }
            _result.setEpgChannelId(_tmpEpgChannelId);
            _result.setTvArchive(_cursor.getInt(_cursorIndexOfTvArchive));
            _result.setTvArchiveDuration(_cursor.getInt(_cursorIndexOfTvArchiveDuration));
            // The count becomes a boolean. A count of 0 gives false, and any other count, such as
            // 3, gives true.
            _result.setFavorite(_cursor.getInt(_cursorIndexOfIsFavorite) != 0);
          } else {
            // No channel with this id.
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

  /**
   * The rows come back in the order SQLite chooses, not the order of ids. An id that repeats in
   * the array still matches its channel only once, and ids with no channel are just missing from
   * the result.
   */
  @Override
  public final Object findResultsByIds(int[] ids, Continuation<? super List<ChannelResult>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT C.*,(SELECT COUNT(*) FROM Favorite WHERE reference=C.streamId AND type='live' AND removed=0) AS is_favorite FROM Channel AS C WHERE C.streamId IN (");
    final int _inputSize = ids.length;
    // One placeholder per id; every id is bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per id. For example, ids {4, 7, 9} build "IN (?,?,?)", and the loop below
    // binds 4, 7 and 9 at indexes 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ChannelResult>>() {
      @Override
      public final List<ChannelResult> call() {
        final Cursor _cursor = db.query(_statement, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          // A new ChannelResult is filled for each row, using the same column mapping as
          // findResultById.
          final List<ChannelResult> _result = new ArrayList<ChannelResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelResult _item_1 = new ChannelResult();
            _item_1.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
            _item_1.setNum(_cursor.getInt(_cursorIndexOfNum));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            _item_1.setStreamType(_cursor.getString(_cursorIndexOfStreamType));
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            _item_1.setStreamIcon(_tmpStreamIcon);
            _item_1.setAdded(_cursor.getLong(_cursorIndexOfAdded));
            _item_1.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
            final String _tmpEpgChannelId;
            if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
              _tmpEpgChannelId = null;
            } else {
              _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
            }
            _item_1.setEpgChannelId(_tmpEpgChannelId);
            _item_1.setTvArchive(_cursor.getInt(_cursorIndexOfTvArchive));
            _item_1.setTvArchiveDuration(_cursor.getInt(_cursorIndexOfTvArchiveDuration));
            _item_1.setFavorite(_cursor.getInt(_cursorIndexOfIsFavorite) != 0);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Uses the same query as observeAll. The statement is not released here: it goes to
   * ChannelResultMapper2 together with the database and the two tables the query reads.
   */
  @Override
  public final ChannelResultMapper2 getChannelDao() {
    // All channels, by channel number.
    final String _sql = "SELECT C.*,(SELECT COUNT(*) FROM Favorite WHERE reference=C.streamId AND type='live' AND removed=0) AS is_favorite FROM Channel AS C ORDER BY C.num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ChannelResultMapper2(_statement, db, "Favorite", "Channel");
  }

  /**
   * The archive filter keeps rows whose tvArchive is not zero, ordered by channel number.
   */
  @Override
  public final ChannelResultMapper3 getCategoryDao(int categoryId) {
    // Channels of one category that have a TV archive.
    final String _sql = "SELECT C.*,(SELECT COUNT(*) FROM Favorite WHERE reference=C.streamId AND type='live' AND removed=0) AS is_favorite FROM Channel AS C WHERE C.categoryId=? AND C.tvArchive!=0 ORDER BY C.num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return new ChannelResultMapper3(_statement, db, "Favorite", "Channel");
  }

  /**
   * is_favorite is the constant 1 because the inner join already keeps only live favourites that
   * are not removed. The tables are passed in the order Channel, Favorite, unlike the
   * subquery-based getters.
   */
  @Override
  public final ChannelResultMapper6 getEpgDao() {
    // Favourite channels that have a TV archive.
    final String _sql = "SELECT C.*,1 AS is_favorite FROM Channel AS C INNER JOIN Favorite AS F ON C.streamId=F.reference WHERE F.type='live' AND F.removed=0 AND C.tvArchive!=0 ORDER BY F.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ChannelResultMapper6(_statement, db, "Channel", "Favorite");
  }

  /**
   * Same as getEpgDao without the tvArchive filter, and the same row set as findAllChannelIds but
   * with full channel rows.
   */
  @Override
  public final ChannelResultMapper5 getRecordDao() {
    // Favourite channels, in favourite order.
    final String _sql = "SELECT C.*,1 AS is_favorite FROM Channel AS C INNER JOIN Favorite AS F ON C.streamId=F.reference WHERE F.type='live' AND F.removed=0 ORDER BY F.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ChannelResultMapper5(_statement, db, "Channel", "Favorite");
  }

  /**
   * The id parameter is bound to categoryId. This is the query that observeByCategory runs, handed
   * to ChannelResultMapper1 instead of a Flow.
   */
  @Override
  public final ChannelResultMapper1 getRecordDaoById(int id) {
    // Channels of one category, by channel number.
    final String _sql = "SELECT C.*,(SELECT COUNT(*) FROM Favorite WHERE reference=C.streamId AND type='live' AND removed=0) AS is_favorite FROM Channel AS C WHERE C.categoryId=? ORDER BY C.num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ChannelResultMapper1(_statement, db, "Favorite", "Channel");
  }

  /**
   * Every channel whose tvArchive is not zero, whatever its category, ordered by num.
   */
  @Override
  public final ChannelResultMapper4 getStreamDao() {
    // All channels that have a TV archive.
    final String _sql = "SELECT C.*,(SELECT COUNT(*) FROM Favorite WHERE reference=C.streamId AND type='live' AND removed=0) AS is_favorite FROM Channel AS C WHERE C.tvArchive!=0 ORDER BY C.num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ChannelResultMapper4(_statement, db, "Favorite", "Channel");
  }

  /**
   * The Flow is read-only. The acquired statement is handed to ChannelResultsCallable and is not
   * released in this method.
   */
  @Override
  public final Flow observeAll() {
    final String _sql = "SELECT C.*,(SELECT COUNT(*) FROM Favorite WHERE reference=C.streamId AND type='live' AND removed=0) AS is_favorite FROM Channel AS C ORDER BY C.num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs when Favorite or Channel changes.
    return CoroutinesRoom.createFlow(db, false, new String[] {"Favorite", "Channel"}, new ChannelResultsCallable(this, _statement));
  }

  /**
   * Matches getRecordDaoById, but emits results as a Flow over Favorite and Channel, so toggling a
   * favourite also re-emits the list.
   */
  @Override
  public final Flow observeByCategory(int categoryId) {
    final String _sql = "SELECT C.*,(SELECT COUNT(*) FROM Favorite WHERE reference=C.streamId AND type='live' AND removed=0) AS is_favorite FROM Channel AS C WHERE C.categoryId=? ORDER BY C.num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.createFlow(db, false, new String[] {"Favorite", "Channel"}, new ChannelResultsListCallable(this, _statement));
  }

  /**
   * Programs of the EPG channel id that end after one hour ago and start within the next 24 hours,
   * by start time. Blocking; a null id binds NULL and matches nothing.
   */
  @Override
  public final ArrayList<Program> searchByName(String name) {
    // strftime('%s','now') gives Unix seconds, and the offsets are scaled by 1000 to compare with
    // millisecond timestamps. For example, at 1,000,000 s a program matches when stop >
    // 996,400,000 and start < 1,086,400,000.
    final String _sql = "SELECT * FROM Program WHERE channelId=? AND stopTimestamp>(strftime('%s','now')-3600)*1000 AND startTimestamp<(strftime('%s','now')+86400)*1000 ORDER BY startTimestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Room throws here if this blocking read is called from inside a withTransaction block,
    // because the read would block the thread that transaction uses.
    db.assertNotSuspendingTransaction();
    // The query runs on the caller's thread. False skips copying the cursor, and there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
      final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTimestamp");
      // An empty list, not null, is returned when no program falls in the window.
      final ArrayList<Program> _result = new ArrayList<Program>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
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
        _result.add(new Program(_tmpId, _tmpTitle, _tmpDescription, _tmpChannelId, _tmpStartTimestamp, _tmpStopTimestamp));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the channels whose streamIds are in the list (the sync passes the stale ids).
   */
  @Override
  public final Object updateVisibility(final List<Integer> ids, Continuation<? super Unit> $completion) {
    // Runs as a write on Room's executor. The SQL is built inside call because its length depends
    // on how many ids are passed.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public final Unit call() {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Channel WHERE streamId IN (");
        final int _inputSize = ids.size();
        // One placeholder per list element. For example, [5, null, 9] builds "IN (?,?,?)". The
        // null is bound as NULL, which IN never matches, so only channels 5 and 9 are deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The explicit transaction nests inside the one that execute opened.
        // setTransactionSuccessful comes before endTransaction, so if executeUpdateDelete throws,
        // endTransaction rolls the delete back.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }
}
