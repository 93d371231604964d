/*
 * Turns the rows of a prepared category query, run on the owning DAO's database, into a list of
 * Category objects. The statement goes back to Room's pool only when this object is finalized, so
 * one instance may run its query repeatedly.
 */
package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class CategoryRowsQuery implements Callable<List<? extends Category>> {
  public final RoomSQLiteQuery query;

  public final CategoryDaoImpl dao;

  public CategoryRowsQuery(final CategoryDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public List<? extends Category> call() {
    // Passing null instead of a cancellation signal makes the read run to completion.
    final Cursor _cursor = this.dao.database.query(query, null);
    try {
      // Each lookup throws if the result set lacks that column name, so the SQL must select all
      // six under these names.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _parentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _locked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _order = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_id);
        final String _tmpName;
        if (_cursor.isNull(_name)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_name);
        }
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_parentId);
        final boolean _tmpLocked;
        // SQLite stores the flag as an integer: 0 yields false, and 1 or any other non-zero value
        // yields true.
        _tmpLocked = _cursor.getInt(_locked) != 0;
        final String _tmpType;
        if (_cursor.isNull(_type)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_type);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_order);
        // The constructor takes id, parentId, order, name, type, locked, so its arguments are not
        // in column-read order.
        final Category _item = new Category(_tmpId, _tmpParentId, _tmpOrder, _tmpName, _tmpType, _tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
