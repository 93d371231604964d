/*
 * Pages the search query through Room's limit-offset paging source and converts each page's cursor
 * into SearchResult objects. Columns are read by fixed position, so the mapper depends on the
 * order of the search SQL's select list rather than on column names.
 */
package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.SearchResult;

import java.util.ArrayList;

import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class SearchResultMapper extends LimitOffsetPagingSource<SearchResult> {
    public SearchResultMapper(RoomSQLiteQuery query, RoomDatabase database, String... dependencyNames) {
        super(query, database, dependencyNames);
    }

    /**
     * Receives the cursor for one loaded page and builds a list sized to that page's row count.
     */
    @Override
    public ArrayList convertRows(Cursor cursor) {
        // Columns are read by position, in the search query's order: id, name, cover, type.
        final ArrayList<SearchResult> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {

            final int _tmpId;
            _tmpId = cursor.getInt(0);
            final String _tmpName;
            if (cursor.isNull(1)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(1);
            }
            final String _tmpCover;
            if (cursor.isNull(2)) {
                _tmpCover = null;
            }

            else {
                _tmpCover = cursor.getString(2);
            }

            final String _tmpType;
            if (cursor.isNull(3)) {
                _tmpType = null;
            } else {
                _tmpType = cursor.getString(3);
            }
            // The constructor takes name before id, which is not the column order.
            final SearchResult _item = new SearchResult(_tmpName, _tmpId, _tmpCover, _tmpType);
            result.add(_item);
        }
        return result;
    }
}
