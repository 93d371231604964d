/*
 * Binds a History entity's id and type into a delete statement that removes the matching History
 * row.
 */
package app.dao;

import com.welbera.dataprovider.models.History;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  public HistoryDeletionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `History` WHERE `id` = ? AND `type` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object item) {
    final History entity = (History) item;
    statement.bindLong(1, entity.getId());
    // A null type binds NULL, and type = NULL is never true in SQL, so such an entity deletes no
    // row.
    if (entity.getType() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getType());
    }
  }
}
