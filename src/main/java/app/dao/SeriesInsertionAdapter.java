package app.dao;

import com.welbera.dataprovider.models.Series;

/**
 * Writes one series row; rows with the same key are replaced.
 */
public final class SeriesInsertionAdapter extends j1.l_2 {
  public SeriesInsertionAdapter(final j1.s_2 database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The fourteen placeholders must stay in step with the bind indexes below.
    return "INSERT OR REPLACE INTO `Series` (`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`categoryId`,`youtubeTrailer`,`episodeRunTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final o1.f_2 statement, final Object item) {
    final Series entity = (Series) item;
    // Int fields are bound directly; text fields bind NULL when the value is null.
    statement.v(1, entity.getNum());
    if (entity.getName() == null) {
      statement.O(2);
    } else {
      statement.j(2, entity.getName());
    }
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
    // lastModified, rating and categoryId are bound as integers at 10 to 12.
    statement.v(10, entity.getLastModified());
    statement.v(11, entity.getRating());
    statement.v(12, entity.getCategoryId());
    if (entity.getYoutubeTrailer() == null) {
      statement.O(13);
    } else {
      statement.j(13, entity.getYoutubeTrailer());
    }
    statement.v(14, entity.getEpisodeRunTime());
  }
}
