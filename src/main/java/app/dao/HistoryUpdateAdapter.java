/*
 * Binds a History entity into an update that rewrites all five columns of the row found by that
 * entity's own id and type.
 */
package app.dao;

import com.welbera.dataprovider.models.History;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public HistoryUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint violation ends this statement with an error and undoes the
    // changes it made.
    return "UPDATE OR ABORT `History` SET `id` = ?,`type` = ?,`title` = ?,`cover` = ?,`watched` = ? WHERE `id` = ? AND `type` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object item) {
    final History entity = (History) item;
    statement.bindLong(1, entity.getId());
    if (entity.getType() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getType());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getTitle());
    }
    if (entity.getCover() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getCover());
    }
    statement.bindLong(5, entity.getWatched());
    // Placeholders 6 and 7 repeat id and type for the WHERE clause; with a null type, type = NULL
    // never matches, so nothing is updated.
    statement.bindLong(6, entity.getId());
    if (entity.getType() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getType());
    }
  }
}
