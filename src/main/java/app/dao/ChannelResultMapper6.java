/*
 * Produces ChannelResult objects from each page of rows read by Room's limit-and-offset paging
 * source. The superclass executes the source query in pages and watches the given tables so a
 * change invalidates what was loaded. For every page it calls convertRows with the cursor, which
 * builds one ChannelResult per row from eleven columns looked up by name.
 */
package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.ChannelResult;

import java.util.ArrayList;

import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class ChannelResultMapper6 extends LimitOffsetPagingSource<ChannelResult> {
  /**
   * sourceQuery must select each column that convertRows reads by name. tableNames lists the
   * tables whose changes invalidate loaded pages.
   */
  public ChannelResultMapper6(RoomSQLiteQuery sourceQuery, RoomDatabase database, String... tableNames) {
    super(sourceQuery, database, tableNames);
  }

  @Override
  public final ArrayList<ChannelResult> convertRows(final Cursor cursor) {
    // Column indexes are resolved by name once per page, so any column order works. A column
    // missing from the result throws IllegalArgumentException before any row is mapped.
    final int _cursorStreamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
    final int _cursorNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
    final int _cursorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorStreamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
    final int _cursorStreamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
    final int _cursorAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
    final int _cursorCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
    final int _cursorEpgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
    final int _cursorTvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
    final int _cursorTvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
    final int _cursorIsFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
    // Capacity is set to the row count. A page with no rows returns an empty list, never null.
    final ArrayList<ChannelResult> _result = new ArrayList<ChannelResult>(cursor.getCount());
    // The loop advances from the cursor's current position, so the cursor must start before its
    // first row or earlier rows are skipped.
    while (cursor.moveToNext()) {
      final ChannelResult _item;
      _item = new ChannelResult();
      final int _tmpStreamId;
      _tmpStreamId = cursor.getInt(_cursorStreamIdIndex);
      _item.setStreamId(_tmpStreamId);
      final int _tmpNum;
      _tmpNum = cursor.getInt(_cursorNumIndex);
      _item.setNum(_tmpNum);
      final String _tmpName;
      // The text columns are NULL-checked so a NULL name, stream type, icon or EPG id is stored as
      // null in the model.
      if (cursor.isNull(_cursorNameIndex)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorNameIndex);
      }
      _item.setName(_tmpName);
      final String _tmpStreamType;
      if (cursor.isNull(_cursorStreamTypeIndex)) {
        _tmpStreamType = null;
      } else {
        _tmpStreamType = cursor.getString(_cursorStreamTypeIndex);
      }
      _item.setStreamType(_tmpStreamType);
      final String _tmpStreamIcon;
      if (cursor.isNull(_cursorStreamIconIndex)) {
        _tmpStreamIcon = null;
      } else {
        _tmpStreamIcon = cursor.getString(_cursorStreamIconIndex);
      }
      _item.setStreamIcon(_tmpStreamIcon);
      final long _tmpAdded;
      _tmpAdded = cursor.getLong(_cursorAddedIndex);
      _item.setAdded(_tmpAdded);
      final long _tmpCategoryId;
      _tmpCategoryId = cursor.getLong(_cursorCategoryIdIndex);
      _item.setCategoryId(_tmpCategoryId);
      final String _tmpEpgChannelId;
      if (cursor.isNull(_cursorEpgChannelIdIndex)) {
        _tmpEpgChannelId = null;
      } else {
        _tmpEpgChannelId = cursor.getString(_cursorEpgChannelIdIndex);
      }
      _item.setEpgChannelId(_tmpEpgChannelId);
      final int _tmpTvArchive;
      _tmpTvArchive = cursor.getInt(_cursorTvArchiveIndex);
      _item.setTvArchive(_tmpTvArchive);
      final int _tmpTvArchiveDuration;
      _tmpTvArchiveDuration = cursor.getInt(_cursorTvArchiveDurationIndex);
      _item.setTvArchiveDuration(_tmpTvArchiveDuration);
      final boolean _tmpIsFavorite;
      final int _tmp;
      // The integer favourite flag becomes true for any nonzero value, for example 1 gives true
      // and 0 gives false.
      _tmp = cursor.getInt(_cursorIsFavoriteIndex);
      _tmpIsFavorite = _tmp != 0;
      _item.setFavorite(_tmpIsFavorite);
      _result.add(_item);
    }
    return _result;
  }
}
