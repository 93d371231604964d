/*
 * Writes a Program with INSERT OR REPLACE, so an insert that collides with an existing row on a
 * uniqueness constraint replaces that row instead of failing.
 */
package app.dao;

import com.welbera.dataprovider.models.Program;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProgramInsertAdapter extends EntityInsertionAdapter {
  public ProgramInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `Program` (`id`,`title`,`description`,`channelId`,`startTimestamp`,`stopTimestamp`) VALUES (?,?,?,?,?,?)";
  }

  /**
   * Placeholders follow the column list: 1 id, 2 title, 3 description, 4 channelId, 5
   * startTimestamp, 6 stopTimestamp. The three text fields become SQL NULL when null, while the
   * two timestamps are always bound as longs.
   */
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
  }
}
