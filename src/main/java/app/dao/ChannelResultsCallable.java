/*
 * Runs a prepared Room query on the DAO's database and maps every returned row into a
 * ChannelResult, collecting them in a list. The callable keeps the query across calls and releases
 * it only in finalize, while each call opens and closes its own cursor. Column positions are
 * looked up once per call before the row loop. Each row is then read into locals and copied onto a
 * fresh ChannelResult through its setters.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.welbera.dataprovider.models.ChannelResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelResultsCallable implements Callable {
  public final ChannelDaoImpl dao;

  public final RoomSQLiteQuery query;

  public ChannelResultsCallable(ChannelDaoImpl dao, RoomSQLiteQuery query) {
    super();
    this.dao = dao;
    this.query = query;
  }

  // Releases the query once this callable is collected
  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final Object call() {
    int _tmp;
    Boolean _tmp_1;
    RoomSQLiteQuery _argStatement = query;
    // Passing null as the cancellation signal means this read cannot be interrupted once started.
    Cursor _cursor = dao.db.query(_argStatement, null);
    try {
      // Each lookup throws if the result set has no column of that exact name, so a query that
      // renames or omits a column fails before any row is read.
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
      // getCount sizes the list up front; an empty result gives an empty list, not null.
      final List<ChannelResult> _result = new ArrayList<ChannelResult>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChannelResult _item = new ChannelResult();
        final int _tmpStreamId;
        _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        final String _tmpName;
        // Text columns are checked for SQL NULL so that a missing name, type, icon or EPG id stays
        // null on the item instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStreamType;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStreamType = null;
        } else {
          _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        }
        final String _tmpStreamIcon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStreamIcon = null;
        } else {
          _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        final long _tmpAdded;
        // added and categoryId are read as long; the other numeric columns are read as int.
        _tmpAdded = _cursor.getLong(_cursorIndexOfAdded);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpEpgChannelId;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpgChannelId = null;
        } else {
          _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final int _tmpTvArchive;
        _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        final int _tmpTvArchiveDuration;
        _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        // The favorite flag is stored as an integer: 0 becomes false and any other value, such as
        // 1, becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmp_1 = _tmp != 0;
        _item.setStreamId(_tmpStreamId);
        _item.setNum(_tmpNum);
        _item.setName(_tmpName);
        _item.setStreamType(_tmpStreamType);
        _item.setStreamIcon(_tmpStreamIcon);
        _item.setAdded(_tmpAdded);
        _item.setCategoryId(_tmpCategoryId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        _item.setTvArchive(_tmpTvArchive);
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        _item.setFavorite(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup or setter throws; the query
      // itself stays open for the next call.
      _cursor.close();
    }
  }
}
