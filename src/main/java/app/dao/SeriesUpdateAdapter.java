/*
 * Binds a Series entity into an update that rewrites all fourteen columns of the row whose
 * seriesId equals the entity's own seriesId.
 */
package app.dao;

import com.welbera.dataprovider.models.Series;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SeriesUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public SeriesUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT stops this statement with an error on a constraint violation and undoes its
    // changes, while a seriesId that matches no row simply updates nothing.
    return "UPDATE OR ABORT `Series` SET `num` = ?,`name` = ?,`seriesId` = ?,`cover` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`lastModified` = ?,`rating` = ?,`categoryId` = ?,`youtubeTrailer` = ?,`episodeRunTime` = ? WHERE `seriesId` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object item) {
    final Series entity = (Series) item;
    // Placeholders 1 to 14 follow the SET list in order, and nullable strings are bound as NULL
    // when absent.
    statement.bindLong(1, entity.getNum());
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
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
    // Placeholder 15 is the WHERE key and repeats the value of placeholder 3, so seriesId is
    // written back unchanged: an entity with seriesId 42 updates row 42 and sets its seriesId to
    // 42.
    statement.bindLong(15, entity.getSeriesId());
  }
}
