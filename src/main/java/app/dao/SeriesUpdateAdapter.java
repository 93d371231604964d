package app.dao;

import com.welbera.dataprovider.models.Series;

/**
 * Rewrites every column of the series row found by seriesId.
 */
public final class SeriesUpdateAdapter extends j1.k_2 {
  public SeriesUpdateAdapter(final j1.s_2 database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // ABORT fails the statement on a constraint conflict instead of replacing rows.
    return "UPDATE OR ABORT `Series` SET `num` = ?,`name` = ?,`seriesId` = ?,`cover` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`lastModified` = ?,`rating` = ?,`categoryId` = ?,`youtubeTrailer` = ?,`episodeRunTime` = ? WHERE `seriesId` = ?";
  }

  @Override
  public void bind(final o1.f_2 statement, final Object item) {
    final Series entity = (Series) item;
    statement.v(1, entity.getNum());
    if (entity.getName() == null) {
      statement.O(2);
    } else {
      statement.j(2, entity.getName());
    }
    // seriesId is also set at 3; a value different from the one matched at 15 moves the row to a
    // new key.
    statement.v(3, entity.getSeriesId());
    if (entity.getCover() == null) {
      statement.O(4);
    } else {
      statement.j(4, entity.getCover());
    }
    if (entity.getPlot() == null) {
      statement.O(5);
    } else {
      statement.j(5, entity.getPlot());
    }
    if (entity.getCast() == null) {
      statement.O(6);
    } else {
      statement.j(6, entity.getCast());
    }
    if (entity.getDirector() == null) {
      statement.O(7);
    } else {
      statement.j(7, entity.getDirector());
    }
    if (entity.getGenre() == null) {
      statement.O(8);
    } else {
      statement.j(8, entity.getGenre());
    }
    if (entity.getReleaseDate() == null) {
      statement.O(9);
    } else {
      statement.j(9, entity.getReleaseDate());
    }
    statement.v(10, entity.getLastModified());
    statement.v(11, entity.getRating());
    statement.v(12, entity.getCategoryId());
    if (entity.getYoutubeTrailer() == null) {
      statement.O(13);
    } else {
      statement.j(13, entity.getYoutubeTrailer());
    }
    statement.v(14, entity.getEpisodeRunTime());
    // Matches on the item's own seriesId, so a series not in the table updates nothing.
    statement.v(15, entity.getSeriesId());
  }
}
