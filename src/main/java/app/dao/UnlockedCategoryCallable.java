/*
 * Maps the rows of a Category query to Category objects each time it is called.
 * CategoryDaoImpl.observeByParent supplies a query for one categoryType with locked=0, sorted by
 * categoryOrder. It runs the callable through a flow on the Category table that calls call() again
 * after each change, and the list keeps the query's order. The query stays bound across calls and
 * is released only in finalize.
 */
package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class UnlockedCategoryCallable implements Callable<List<Category>> {
    public final RoomSQLiteQuery query;
    public final CategoryDaoImpl dao;

    public UnlockedCategoryCallable(CategoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Release is deferred to finalization because the flow reuses this bound query on every
     * emission.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public List<Category> call() {
        final Cursor _cursor = dao.database.query(query, null);
        try {
            // Each lookup throws if its column is absent; the query's SELECT * provides all six.
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
            final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
            final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
            final ArrayList<Category> _result = new ArrayList<Category>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category _item;
                final int _tmpCategoryId;
                // Ids, parent ids and order are read as ints with no null check, while name and
                // type keep NULL as null.
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final int _tmpParentId;
                _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                final boolean _tmpLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLocked);
                // Nonzero would mean locked, but the locked=0 filter means every row here yields
                // false.
                _tmpLocked = _tmp != 0;
                final String _tmpCategoryType;
                if (_cursor.isNull(_cursorIndexOfCategoryType)) {
                    _tmpCategoryType = null;
                } else {
                    _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
                }
                final int _tmpCategoryOrder;
                _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
                // The constructor arguments run id, parent id, order, name, type, locked, which is
                // not the column order.
                _item = new Category(_tmpCategoryId, _tmpParentId, _tmpCategoryOrder, _tmpCategoryName, _tmpCategoryType, _tmpLocked);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
