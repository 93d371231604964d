/*
 * Shared DELETE statement that removes reminders whose stopTimestamp, in milliseconds, falls
 * before SQLite's current time; a reminder ending exactly now is kept.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReminderDeleteExpiredStatement extends SharedSQLiteStatement {
  public ReminderDeleteExpiredStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM Reminder WHERE stopTimestamp < STRFTIME('%s', 'now')*1000";
    return query;
  }
}
