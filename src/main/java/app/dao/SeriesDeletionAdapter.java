/*
 * Binds a Series entity into a delete statement keyed only on seriesId, so the entity's other
 * fields play no part; a seriesId with no row deletes nothing.
 */
package app.dao;

import com.welbera.dataprovider.models.Series;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SeriesDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  public SeriesDeletionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Series` WHERE `seriesId` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object item) {
    statement.bindLong(1, ((Series) item).getSeriesId());
  }
}
