/*
 * Maps the rows of a Category query to Category objects on each call.
 * CategoryDaoImpl.observeLocked gives it the archive join limited to rows with locked=0. It wraps
 * the callable in a flow over Category and Channel that calls call() again after each change to
 * those tables. The bound query is reused across calls, so it goes back to Room's pool only in
 * finalize.
 */
package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class UnlockedArchiveCategoryCallable implements Callable<List<Category>> {
    public final RoomSQLiteQuery query;
    public final CategoryDaoImpl dao;

    public UnlockedArchiveCategoryCallable(CategoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The release waits for finalization because call() may run many times on the same query.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public List<Category> call() {
        final Cursor _cursor = dao.database.query(query, null);
        try {
            // Lookups throw if a column is missing; SELECT Category.* supplies all six.
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
            final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
            final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
            // Presized to the row count; when no categories match, the result is an empty list,
            // not null.
            final ArrayList<Category> _result = new ArrayList<Category>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category _item;
                final int _tmpCategoryId;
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
                // Nonzero means locked, but this query keeps only locked=0 rows, so every item
                // comes back unlocked.
                _tmpLocked = _tmp != 0;
                final String _tmpCategoryType;
                if (_cursor.isNull(_cursorIndexOfCategoryType)) {
                    _tmpCategoryType = null;
                } else {
                    _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
                }
                final int _tmpCategoryOrder;
                _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
                // The constructor takes id, parent id and order before name, type and locked,
                // which differs from the column order.
                _item = new Category(_tmpCategoryId, _tmpParentId, _tmpCategoryOrder, _tmpCategoryName, _tmpCategoryType, _tmpLocked);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
