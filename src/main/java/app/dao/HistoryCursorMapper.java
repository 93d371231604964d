/*
 * Pages History rows through Room's LimitOffsetPagingSource. That class runs the given query with
 * LIMIT and OFFSET for each page and passes each page's cursor to convertRows, which builds one
 * History per row.
 */
package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.History;

import java.util.ArrayList;

import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class HistoryCursorMapper extends LimitOffsetPagingSource<History> {
    public HistoryCursorMapper(RoomSQLiteQuery sql, RoomDatabase db, String... tables) {
        super(sql, db, tables);
    }

    @Override
    public ArrayList convertRows(Cursor c) {
        // All five columns are required; if one is missing, loading a page throws.
        final int idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
        final int typeIndex = CursorUtil.getColumnIndexOrThrow(c, "type");
        final int titleIndex = CursorUtil.getColumnIndexOrThrow(c, "title");
        final int coverIndex = CursorUtil.getColumnIndexOrThrow(c, "cover");
        final int watchedIndex = CursorUtil.getColumnIndexOrThrow(c, "watched");
        final ArrayList<History> arrayList = new ArrayList<History>(c.getCount());
        while (c.moveToNext()) {
            final int _tmpId;
            _tmpId = c.getInt(idIndex);
            final String _tmpType;
            if (c.isNull(typeIndex)) {
                _tmpType = null;
            } else {
                _tmpType = c.getString(typeIndex);
            }
            final String _tmpTitle;
            if (c.isNull(titleIndex)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = c.getString(titleIndex);
            }
            final String _tmpCover;
            if (c.isNull(coverIndex)) {
                _tmpCover = null;
            } else {
                _tmpCover = c.getString(coverIndex);
            }
            long _tmpWatched;
            // watched is read as a 64-bit value with no null check.
            _tmpWatched = c.getLong(watchedIndex);
            // The constructor order differs from the column order: id and watched come first, then
            // type, title and cover.
            final History _item = new History(_tmpId, _tmpWatched, _tmpType, _tmpTitle, _tmpCover);
            arrayList.add(_item);
        }
        return arrayList;
    }
}
