/*
 * Deletes a Program row by id only. bind puts the entity's id in the single placeholder, so title,
 * times and other fields play no part in choosing the row.
 */
package app.dao;

import com.welbera.dataprovider.models.Program;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProgramDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public ProgramDeleteAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Program` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    statement.bindLong(1, ((Program) entity).getId());
  }
}
