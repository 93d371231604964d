package app.dao;

import com.welbera.dataprovider.models.Series;

/**
 * Deletes a series row by seriesId alone.
 */
public final class SeriesDeletionAdapter extends j1.k_2 {
  public SeriesDeletionAdapter(final j1.s_2 database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Series` WHERE `seriesId` = ?";
  }

  @Override
  public void bind(final o1.f_2 statement, final Object item) {
    // Only the seriesId of the item is used; the other fields are ignored.
    statement.v(1, ((Series) item).getSeriesId());
  }
}
