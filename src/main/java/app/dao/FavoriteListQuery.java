/*
 * Reads favorites from a prepared query. Each row first becomes a FavoriteWithData built from its
 * title and icon columns, and then the shared Favorite fields are filled through setters.
 * Epoch-millisecond columns become Date values through the date converter helper. The statement is
 * kept until finalization, so call may run more than once.
 */
package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Favorite;
import com.welbera.dataprovider.models.FavoriteWithData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.DateConvertersKt;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class FavoriteListQuery implements Callable<List<? extends Favorite>> {
  public final RoomSQLiteQuery query;

  public final FavoriteDaoImpl database;

  public FavoriteListQuery(final FavoriteDaoImpl database, final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public List<? extends Favorite> call() {
    final Cursor _cursor = this.database.db.query(query, null);
    try {
      // This index is for the type column, which later feeds setType.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _reference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _createdAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _updatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _order = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _removed = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The icon column supplies the cover argument of FavoriteWithData.
      final int _cover = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpTitle;
        if (_cursor.isNull(_title)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_title);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cover);
        }
        // Only title and cover go through the constructor, so every other field is set on the item
        // after it exists.
        final Favorite _item = new FavoriteWithData(_tmpTitle, _tmpCover);
        final String _tmpType;
        if (_cursor.isNull(_id)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_id);
        }
        _item.setType(_tmpType);
        _item.setReference(_cursor.getInt(_reference));
        // A NULL createdAt stays a null Long rather than 0, and that null is what millisToDate
        // receives.
        final Long _tmp;
        if (_cursor.isNull(_createdAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_createdAt);
        }
        // getClass dereferences the converter, so a null converter throws NullPointerException
        // here; the conversion itself uses the static millisToDate.
        this.database.dateConverter.getClass();
        final Date _tmpCreatedAt = DateConvertersKt.millisToDate(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Long _tmp_1;
        if (_cursor.isNull(_updatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_updatedAt);
        }
        this.database.dateConverter.getClass();
        final Date _tmpUpdatedAt = DateConvertersKt.millisToDate(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _item.setOrder(_cursor.getInt(_order));
        _item.setRemoved(_cursor.getInt(_removed));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
