/*
 * Holds a reusable Room statement that deletes every Program row whose startTimestamp is below its
 * single bound argument.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteExpiredProgramsStatement extends SharedSQLiteStatement {
  public DeleteExpiredProgramsStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM Program WHERE startTimestamp<?";
  }
}
