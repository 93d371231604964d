package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.MovieResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One-shot movie query; the statement is released after the single call.
 */
public final class MovieQueryCallable implements Callable<List<MovieResult>> {
    public final j1.x query;
    public final MovieDao2 movieDao;
    public MovieQueryCallable(MovieDao2 movieDao, j1.x query) {
        this.movieDao = movieDao;
        this.query = query;
    }

    @Override
    public List<MovieResult> call() {
        // All twelve columns must be present because they are looked up with m1.b_2.b.
        final Cursor _cursor = movieDao.database.query(query, null);
        try {
            final int _cursorIndexOfStreamId = m1.b_2.b(_cursor, "streamId");
            final int _cursorIndexOfNum = m1.b_2.b(_cursor, "num");
            final int _cursorIndexOfName = m1.b_2.b(_cursor, "name");
            final int _cursorIndexOfStreamType = m1.b_2.b(_cursor, "streamType");
            final int _cursorIndexOfStreamIcon = m1.b_2.b(_cursor, "streamIcon");
            final int _cursorIndexOfRating = m1.b_2.b(_cursor, "rating");
            final int _cursorIndexOfAdded = m1.b_2.b(_cursor, "added");
            final int _cursorIndexOfCategoryId = m1.b_2.b(_cursor, "categoryId");
            final int _cursorIndexOfContainerExtension = m1.b_2.b(_cursor, "containerExtension");
            final int _cursorIndexOfPosition = m1.b_2.b(_cursor, "position");
            final int _cursorIndexOfStatus = m1.b_2.b(_cursor, "status");
            final int _cursorIndexOfIsFavorite = m1.b_2.b(_cursor, "is_favorite");
            final ArrayList<MovieResult> _result = new ArrayList<MovieResult>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MovieResult _item;
                final Long _tmpPosition;
                // Position and status keep SQL NULL as null so that unwatched movies can be told
                // apart.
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
                // A zero or NULL is_favorite means not favourite.
                _tmpIsFavorite = _tmp != 0;
                // The constructor takes only the three status fields; the stream fields are set
                // afterwards.
                _item = new MovieResult(_tmpIsFavorite, _tmpStatus, _tmpPosition);
                _item.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
                _item.setNum(_cursor.getInt(_cursorIndexOfNum));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setStreamType(_cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType));
                _item.setStreamIcon(_cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon));
                _item.setRating(_cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getString(_cursorIndexOfRating));
                // Integer columns such as added, num and categoryId read NULL as 0.
                _item.setAdded(_cursor.getLong(_cursorIndexOfAdded));
                _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _item.setContainerExtension(_cursor.isNull(_cursorIndexOfContainerExtension) ? null : _cursor.getString(_cursorIndexOfContainerExtension));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the observed callables, this releases the query after each call, so the
            // callable must not be run twice.
            query.q();
        }
    }
}
