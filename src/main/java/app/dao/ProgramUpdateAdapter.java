/*
 * Rewrites every column of the Program row whose id matches the entity. OR ABORT makes a
 * constraint conflict stop the statement, undo its changes and raise an error to the caller.
 */
package app.dao;

import com.welbera.dataprovider.models.Program;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProgramUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public ProgramUpdateAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `Program` SET `id` = ?,`title` = ?,`description` = ?,`channelId` = ?,`startTimestamp` = ?,`stopTimestamp` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    Program entity = (Program) item;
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
    if (entity.getChannelId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getChannelId());
    }
    statement.bindLong(5, entity.getStartTimestamp());
    statement.bindLong(6, entity.getStopTimestamp());
    // Position 7 is the WHERE id: for a Program with id 42, both position 1 and position 7 bind
    // 42, so the row is found and its id is written back unchanged.
    statement.bindLong(7, entity.getId());
  }
}
