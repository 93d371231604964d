/*
 * Binds all fourteen Series fields into an insert-or-replace statement, with placeholder n
 * matching the n-th column named in the SQL.
 */
package app.dao;

import com.welbera.dataprovider.models.Series;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SeriesInsertionAdapter extends EntityInsertionAdapter {
  public SeriesInsertionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE first removes any row that conflicts on a unique or primary key, so reinserting a
    // series with the same key replaces it rather than failing.
    return "INSERT OR REPLACE INTO `Series` (`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`categoryId`,`youtubeTrailer`,`episodeRunTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object item) {
    final Series entity = (Series) item;
    // num, seriesId, lastModified, rating, categoryId and episodeRunTime are always bound as
    // longs, and each string field binds NULL when absent.
    statement.bindLong(1, entity.getNum());
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    // Index 3 is seriesId because it is the third column listed, after num and name; moving a
    // column in the SQL means renumbering every bind after it.
    statement.bindLong(3, entity.getSeriesId());
    if (entity.getCover() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getCover());
    }
    if (entity.getPlot() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getPlot());
    }
    if (entity.getCast() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getCast());
    }
    if (entity.getDirector() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getDirector());
    }
    if (entity.getGenre() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getGenre());
    }
    if (entity.getReleaseDate() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getReleaseDate());
    }
    statement.bindLong(10, entity.getLastModified());
    statement.bindLong(11, entity.getRating());
    statement.bindLong(12, entity.getCategoryId());
    if (entity.getYoutubeTrailer() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getYoutubeTrailer());
    }
    statement.bindLong(14, entity.getEpisodeRunTime());
  }
}
