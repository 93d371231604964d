/*
 * Room delete adapter that removes a Favorite row matching its type and reference; bind copies
 * each entity's two key values into the DELETE statement.
 */
package app.dao;

import com.welbera.dataprovider.models.Favorite;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteDeleteAdapter extends EntityDeletionOrUpdateAdapter<Favorite> {
  public FavoriteDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Favorite` WHERE `type` = ? AND `reference` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Favorite entity) {
    // A null type binds SQL NULL, which the `type` = ? test never matches, so nothing is deleted.
    if (entity.getType() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getType());
    }
    statement.bindLong(2, entity.getReference());
  }
}
