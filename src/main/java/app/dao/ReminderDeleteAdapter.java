/*
 * Room delete adapter that removes a Reminder by id; bind writes only the entity's id into the
 * single parameter, so the other fields do not affect which row is deleted.
 */
package app.dao;

import com.welbera.dataprovider.models.Reminder;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReminderDeleteAdapter extends EntityDeletionOrUpdateAdapter<Reminder> {
  public ReminderDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Reminder` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Reminder entity) {
    statement.bindLong(1, entity.getId());
  }
}
