/*
 * Runs a prepared Room query and turns each row into a SeriesResult. The extra columns episodeId,
 * position, status and is_favorite go through the constructor, and the fourteen stored Series
 * fields are copied in through setters. The statement is released in the same finally block that
 * closes the cursor, so each instance runs its query once, and the class has no finalize step.
 * Every column is looked up by name before the first row is read.
 */
package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class SeriesListQuery implements Callable<List<? extends Series>> {
  public final RoomSQLiteQuery query;

  public final SeriesDaoImpl dao;

  public SeriesListQuery(final SeriesDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<? extends Series> call() {
    // A null cancellation signal means Room cannot cancel this read partway.
    final Cursor _cursor = this.dao.database.query(query, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if any of these eighteen names is
      // missing, so the SQL must select the Series columns plus episodeId, position, status and
      // is_favorite.
      final int _num = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _seriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _plot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _director = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _genre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _releaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _lastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _rating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _categoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _youtubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _episodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _episodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _position = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _is_favorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      // The list is presized to the cursor's row count so it does not regrow while filling.
      final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // episodeId and position are boxed, so a NULL column stays null instead of turning into 0.
        // For example, a row with episodeId NULL, position 5400 and is_favorite 1 gives episodeId
        // null, position 5400L and isFavorite true.
        final Integer _tmpEpisodeId;
        if (_cursor.isNull(_episodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getInt(_episodeId);
        }
        final Long _tmpPosition;
        if (_cursor.isNull(_position)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getLong(_position);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_status)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_status);
        }
        final boolean _tmpIsFavorite;
        // is_favorite has no null check: 0 gives false, and any non-zero value gives true.
        _tmpIsFavorite = _cursor.getInt(_is_favorite) != 0;
        // The constructor fills only the four extra fields, and the variable is typed as Series so
        // the inherited setters below fill the stored ones.
        final Series _item = new SeriesResult(_tmpIsFavorite, _tmpEpisodeId, _tmpStatus, _tmpPosition);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_num);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(_name)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_name);
        }
        _item.setName(_tmpName);
        final int _tmpSeriesId;
        _tmpSeriesId = _cursor.getInt(_seriesId);
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        if (_cursor.isNull(_cover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cover);
        }
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        if (_cursor.isNull(_plot)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(_plot);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(_cast)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(_cast);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(_director)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_director);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(_genre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_genre);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(_releaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_releaseDate);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final int _tmpLastModified;
        _tmpLastModified = _cursor.getInt(_lastModified);
        _item.setLastModified(_tmpLastModified);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_rating);
        _item.setRating(_tmpRating);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_categoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpYoutubeTrailer;
        if (_cursor.isNull(_youtubeTrailer)) {
          _tmpYoutubeTrailer = null;
        } else {
          _tmpYoutubeTrailer = _cursor.getString(_youtubeTrailer);
        }
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final int _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getInt(_episodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then release returns the statement to Room's pool for later
      // acquire calls, so it must come after the last cursor access.
      _cursor.close();
      query.release();
    }
  }
}
