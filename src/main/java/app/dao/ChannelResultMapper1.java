package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.ChannelResult;

import java.util.ArrayList;

/**
 * Turns each row of its source query's cursor into a ChannelResult; the query and tables it
 * watches come from the caller.
 */
public final class ChannelResultMapper1 extends l1.d_2<ChannelResult> {
  public ChannelResultMapper1(j1.x sourceQuery, j1.s_2 database, String... tableNames) {
    super(sourceQuery, database, tableNames);
  }

  @Override
  public final ArrayList<ChannelResult> f(final Cursor cursor) {
    // Column positions are looked up by name once, before the loop, so the query may select the
    // columns in any order.
    final int _cursorStreamIdIndex = m1.b_2.b(cursor, "streamId");
    final int _cursorNumIndex = m1.b_2.b(cursor, "num");
    final int _cursorNameIndex = m1.b_2.b(cursor, "name");
    final int _cursorStreamTypeIndex = m1.b_2.b(cursor, "streamType");
    final int _cursorStreamIconIndex = m1.b_2.b(cursor, "streamIcon");
    final int _cursorAddedIndex = m1.b_2.b(cursor, "added");
    final int _cursorCategoryIdIndex = m1.b_2.b(cursor, "categoryId");
    final int _cursorEpgChannelIdIndex = m1.b_2.b(cursor, "epgChannelId");
    final int _cursorTvArchiveIndex = m1.b_2.b(cursor, "tvArchive");
    final int _cursorTvArchiveDurationIndex = m1.b_2.b(cursor, "tvArchiveDuration");
    final int _cursorIsFavoriteIndex = m1.b_2.b(cursor, "is_favorite");
    // The list is presized to the row count; with no rows the loop never runs and an empty list is
    // returned, never null.
    final ArrayList<ChannelResult> _result = new ArrayList<ChannelResult>(cursor.getCount());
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
      // Text columns keep SQL NULL as a Java null rather than reading it through getString.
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
      // Numeric columns are read without a null check, so a NULL there comes back as 0.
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
      // is_favorite is stored as an integer; any nonzero value counts as true, so 2 and -1 map to
      // true as well as 1.
      _tmp = cursor.getInt(_cursorIsFavoriteIndex);
      _tmpIsFavorite = _tmp != 0;
      _item.setFavorite(_tmpIsFavorite);
      _result.add(_item);
    }
    return _result;
  }
}
