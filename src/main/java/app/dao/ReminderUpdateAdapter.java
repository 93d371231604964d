/*
 * Room update adapter for Reminder that rewrites every column of the row whose id matches the
 * entity. With OR ABORT, a constraint conflict aborts the statement and its changes, and an entity
 * whose id matches no row updates nothing.
 */
package app.dao;

import com.welbera.dataprovider.models.Reminder;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReminderUpdateAdapter extends EntityDeletionOrUpdateAdapter<Reminder> {
  public ReminderUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `Reminder` SET `id` = ?,`title` = ?,`description` = ?,`channelId` = ?,`channelTitle` = ?,`startTimestamp` = ?,`stopTimestamp` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Reminder entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getTitle() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTitle());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getDescription());
    }
    statement.bindLong(4, entity.getChannelId());
    if (entity.getChannelTitle() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getChannelTitle());
    }
    statement.bindLong(6, entity.getStartTimestamp());
    statement.bindLong(7, entity.getStopTimestamp());
    // Parameter 8 repeats the id for the WHERE clause, so the id in SET always equals the id
    // matched and this adapter never changes a row's key.
    statement.bindLong(8, entity.getId());
  }
}
