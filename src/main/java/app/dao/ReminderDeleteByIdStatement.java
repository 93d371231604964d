/*
 * Shared, reusable DELETE statement that removes the reminder whose id the caller binds to
 * parameter 1.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReminderDeleteByIdStatement extends SharedSQLiteStatement {
  public ReminderDeleteByIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM Reminder WHERE id=?";
    return query;
  }
}
