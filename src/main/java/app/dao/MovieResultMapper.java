/*
 * Turns each page of a limit/offset paged query into MovieResult objects for Room's paging
 * support. The result may or may not contain the extra columns is_favorite, status and position,
 * or some of the Movie columns; convertRows looks each one up by name and reads only those
 * present, so one mapper serves queries with different column sets.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.welbera.dataprovider.models.MovieResult;

import java.util.ArrayList;

public final class MovieResultMapper extends LimitOffsetPagingSource<MovieResult> {
    // Columns may be missing from the query, so every index is checked against -1.
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(cursor, "is_favorite");
        int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
        int _cursorIndexOfPosition = CursorUtil.getColumnIndex(cursor, "position");
        int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(cursor, "streamId");
        int _cursorIndexOfNum = CursorUtil.getColumnIndex(cursor, "num");
        int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(cursor, "streamType");
        int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(cursor, "streamIcon");
        int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "rating");
        int _cursorIndexOfAdded = CursorUtil.getColumnIndex(cursor, "added");
        int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "categoryId");
        int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(cursor, "containerExtension");
        // Presized to the page's row count; the cursor is walked from its current position with
        // moveToNext.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // is_favorite is read as an integer flag: any nonzero value gives true and 0 gives
            // false, so 1 becomes true; a missing column also gives false.
            boolean _tmpIsFavorite = false;
            if (_cursorIndexOfIsFavorite != -1 && cursor.getInt(_cursorIndexOfIsFavorite) != 0) {
                _tmpIsFavorite = true;
            }
            Long _tmp = null;
            // status and position become null when the column is absent or the value is SQL NULL;
            // position is boxed so that null stays distinct from 0.
            String _tmp2 = (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) ? null : cursor.getString(_cursorIndexOfStatus);
            if (!(_cursorIndexOfPosition == -1 || cursor.isNull(_cursorIndexOfPosition))) {
                _tmp = Long.valueOf(cursor.getLong(_cursorIndexOfPosition));
            }
            // These three go through the constructor; the Movie columns below are applied by
            // setter, so a column missing from the query leaves whatever MovieResult's constructor
            // set.
            MovieResult movieResult = new MovieResult(_tmpIsFavorite, _tmp2, _tmp);
            if (_cursorIndexOfStreamId != -1) {
                movieResult.setStreamId(cursor.getInt(_cursorIndexOfStreamId));
            }
            if (_cursorIndexOfNum != -1) {
                movieResult.setNum(cursor.getInt(_cursorIndexOfNum));
            }
            if (_cursorIndexOfName != -1) {
                // Text columns keep SQL NULL as null, while numeric columns such as num and added
                // are read without a null check.
                movieResult.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
            }
            if (_cursorIndexOfStreamType != -1) {
                movieResult.setStreamType(cursor.isNull(_cursorIndexOfStreamType) ? null : cursor.getString(_cursorIndexOfStreamType));
            }
            if (_cursorIndexOfStreamIcon != -1) {
                movieResult.setStreamIcon(cursor.isNull(_cursorIndexOfStreamIcon) ? null : cursor.getString(_cursorIndexOfStreamIcon));
            }
            if (_cursorIndexOfRating != -1) {
                movieResult.setRating(cursor.isNull(_cursorIndexOfRating) ? null : cursor.getString(_cursorIndexOfRating));
            }
            if (_cursorIndexOfAdded != -1) {
                movieResult.setAdded(cursor.getLong(_cursorIndexOfAdded));
            }
            if (_cursorIndexOfCategoryId != -1) {
                movieResult.setCategoryId(cursor.getInt(_cursorIndexOfCategoryId));
            }
            if (_cursorIndexOfContainerExtension != -1) {
                movieResult.setContainerExtension(cursor.isNull(_cursorIndexOfContainerExtension) ? null : cursor.getString(_cursorIndexOfContainerExtension));
            }
            arrayList.add(movieResult);
        }
        return arrayList;
    }

    /**
     * tables names the tables whose changes make Room invalidate this source and reload; the query
     * is the full unpaged one, since the base class wraps it with its own limit and offset.
     */
    public MovieResultMapper(SupportSQLiteQuery supportSQLiteQuery, RoomDatabase roomDatabase, String... tables) {
        super(supportSQLiteQuery, roomDatabase, tables);
    }
}
