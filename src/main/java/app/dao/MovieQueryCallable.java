/*
 * Reads a movie query into MovieResult objects, one per row, each time it is called. It runs the
 * query through the database field of its MovieDao2 and reads twelve columns by name. Each item is
 * built from its favorite flag, status and position, and the remaining fields are then filled in
 * through setters. Both the cursor and the query are released in the finally block, so an instance
 * serves a single call.
 */
package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.MovieResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class MovieQueryCallable implements Callable<List<MovieResult>> {
    public final RoomSQLiteQuery query;
    public final MovieDao2 movieDao;
    public MovieQueryCallable(MovieDao2 movieDao, RoomSQLiteQuery query) {
        this.movieDao = movieDao;
        this.query = query;
    }

    @Override
    public List<MovieResult> call() {
        final Cursor _cursor = movieDao.database.query(query, null);
        try {
            // Lookups throw when a name is absent, so the query must select all twelve columns,
            // including is_favorite and position.
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            // The list is sized to the row count up front; an empty result gives an empty list,
            // not null.
            final ArrayList<MovieResult> _result = new ArrayList<MovieResult>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MovieResult _item;
                final Long _tmpPosition;
                // position stays null when the column is NULL, which keeps a missing value
                // distinct from 0.
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmpPosition = null;
                } else {
                    _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                // Any nonzero is_favorite counts as a favorite.
                _tmpIsFavorite = _tmp != 0;
                _item = new MovieResult(_tmpIsFavorite, _tmpStatus, _tmpPosition);
                // Integer and long columns are read without a null check, while the text columns
                // map NULL to null.
                _item.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
                _item.setNum(_cursor.getInt(_cursorIndexOfNum));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setStreamType(_cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType));
                _item.setStreamIcon(_cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon));
                _item.setRating(_cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getString(_cursorIndexOfRating));
                _item.setAdded(_cursor.getLong(_cursorIndexOfAdded));
                _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _item.setContainerExtension(_cursor.isNull(_cursorIndexOfContainerExtension) ? null : _cursor.getString(_cursorIndexOfContainerExtension));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // This runs even when mapping throws, so neither the cursor nor the pooled query is
            // left open.
            query.release();
        }
    }
}
