/*
 * Room insertion adapter for Reminder. createQuery gives an INSERT OR REPLACE statement, and bind
 * fills its seven parameters from the entity in column order, so a reminder whose id already
 * exists replaces the stored row.
 */
package app.dao;

import com.welbera.dataprovider.models.Reminder;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReminderInsertAdapter extends EntityInsertionAdapter<Reminder> {
  public ReminderInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `Reminder` (`id`,`title`,`description`,`channelId`,`channelTitle`,`startTimestamp`,`stopTimestamp`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Reminder entity) {
    // The id is bound as given. The three text fields bind SQL NULL when null, while the channel
    // id and both timestamps are bound directly with bindLong.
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
  }
}
