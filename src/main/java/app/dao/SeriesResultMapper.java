/*
 * Pages SeriesResult rows for a SupportSQLiteQuery built by the caller, using Room's
 * LimitOffsetPagingSource, which adds LIMIT and OFFSET for each page and passes each cursor to
 * convertRows. The caller decides which columns are selected, so lookups are lenient. A missing
 * column yields -1, and its field is defaulted or left unset instead of failing the load.
 */
package app.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.SeriesResult;

import java.util.ArrayList;

import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class SeriesResultMapper extends LimitOffsetPagingSource<SeriesResult> {
    public SeriesResultMapper(SupportSQLiteQuery sql, RoomDatabase db, String... tables) {
        super(sql, db, tables);
    }

    @Override
    public ArrayList convertRows(Cursor c) {
        // getColumnIndex returns -1 for an absent column instead of throwing, and each read below
        // checks for that first.
        int isFavoriteIndex = CursorUtil.getColumnIndex(c, "is_favorite");
        int episodeIdIndex = CursorUtil.getColumnIndex(c, "episodeId");
        int statusIndex = CursorUtil.getColumnIndex(c, "status");
        int positionIndex = CursorUtil.getColumnIndex(c, "position");
        int numIndex = CursorUtil.getColumnIndex(c, "num");
        int nameIndex = CursorUtil.getColumnIndex(c, "name");
        int seriesIdIndex = CursorUtil.getColumnIndex(c, "seriesId");
        int coverIndex = CursorUtil.getColumnIndex(c, "cover");
        int plotIndex = CursorUtil.getColumnIndex(c, "plot");
        int castIndex = CursorUtil.getColumnIndex(c, "cast");
        int directorIndex = CursorUtil.getColumnIndex(c, "director");
        int genreIndex = CursorUtil.getColumnIndex(c, "genre");
        int releaseDateIndex = CursorUtil.getColumnIndex(c, "releaseDate");
        int lastModifiedIndex = CursorUtil.getColumnIndex(c, "lastModified");
        int ratingIndex = CursorUtil.getColumnIndex(c, "rating");
        int categoryIdIndex = CursorUtil.getColumnIndex(c, "categoryId");
        int youtubeTrailerIndex = CursorUtil.getColumnIndex(c, "youtubeTrailer");
        int episodeRunTimeIndex = CursorUtil.getColumnIndex(c, "episodeRunTime");
        // Sized to the page's row count; an empty page gives an empty list.
        ArrayList<SeriesResult> arrayList = new ArrayList<SeriesResult>(c.getCount());
        while (c.moveToNext()) {
            boolean isFavorite;
            boolean favoriteFallback = false;
            Integer _tmpEpisodeId = null;
            // The favorite flag is true only when is_favorite is present and nonzero; a missing
            // column or a 0 gives false.
            boolean noFavoriteColumn = isFavoriteIndex == -1;
            if (!noFavoriteColumn) {
                isFavorite = (c.getInt(isFavoriteIndex) != 0) ? true : favoriteFallback;
            } else {
                isFavorite = false;
            }
            // episodeId, status and position become null when their column is missing or holds
            // NULL, so the constructor always gets a value for each.
            if ((episodeIdIndex == -1) || c.isNull(episodeIdIndex)) {
            } else {
                _tmpEpisodeId = Integer.valueOf(c.getInt(episodeIdIndex));
            }
            // For example, a query that selects only seriesId and name gets false, null, null and
            // null here, and afterwards only setSeriesId and setName run.
            SeriesResult _item = new SeriesResult(
                    isFavorite,
                    _tmpEpisodeId,
                    ((statusIndex == -1) || c.isNull(statusIndex))
                            ? null
                            : c.getString(statusIndex),
                    ((positionIndex == -1) || c.isNull(positionIndex))
                            ? null
                            : Long.valueOf(c.getLong(positionIndex)));
            // From here on, each field is set only when its column exists; otherwise its setter is
            // never called and the item keeps what its constructor left.
            if (numIndex != -1) {
                _item.setNum(c.getInt(numIndex));
            }
            if (nameIndex != -1) {
                _item.setName(c.isNull(nameIndex) ? null : c.getString(nameIndex));
            }
            if (seriesIdIndex != -1) {
                _item.setSeriesId(c.getInt(seriesIdIndex));
            }
            if (coverIndex != -1) {
                _item.setCover(c.isNull(coverIndex) ? null : c.getString(coverIndex));
            }
            if (plotIndex != -1) {
                _item.setPlot(c.isNull(plotIndex) ? null : c.getString(plotIndex));
            }
            if (castIndex != -1) {
                _item.setCast(c.isNull(castIndex) ? null : c.getString(castIndex));
            }
            if (directorIndex != -1) {
                _item.setDirector(c.isNull(directorIndex) ? null : c.getString(directorIndex));
            }
            if (genreIndex != -1) {
                _item.setGenre(c.isNull(genreIndex) ? null : c.getString(genreIndex));
            }
            if (releaseDateIndex != -1) {
                _item.setReleaseDate(c.isNull(releaseDateIndex) ? null : c.getString(releaseDateIndex));
            }
            // Numeric columns, lastModified and rating among them, are read with getInt and no
            // null check.
            if (lastModifiedIndex != -1) {
                _item.setLastModified(c.getInt(lastModifiedIndex));
            }
            if (ratingIndex != -1) {
              _item.setRating(c.getInt(ratingIndex));
            }
            if (categoryIdIndex != -1) {
              _item.setCategoryId(c.getInt(categoryIdIndex));
            }
            if (youtubeTrailerIndex != -1) {
               _item.setYoutubeTrailer(c.isNull(youtubeTrailerIndex) ? null : c.getString(youtubeTrailerIndex));
            }
            if (episodeRunTimeIndex != -1) {
               _item.setEpisodeRunTime(c.getInt(episodeRunTimeIndex));
            }
            arrayList.add(_item);
        }
        return arrayList;
    }
}
