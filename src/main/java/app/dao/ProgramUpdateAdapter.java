package app.dao;

import com.welbera.dataprovider.models.Program;

public final class ProgramUpdateAdapter extends j1.k_2 {
  public ProgramUpdateAdapter(j1.s_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // The id is bound twice: as the new value at position 1 and in the WHERE clause at position 7.
    return "UPDATE OR ABORT `Program` SET `id` = ?,`title` = ?,`description` = ?,`channelId` = ?,`startTimestamp` = ?,`stopTimestamp` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(o1.f_2 statement, Object item) {
    Program entity = (Program) item;
    statement.v(1, entity.getId());
    if (entity.getTitle() == null) {
      statement.O(2);
    } else {
      statement.j(2, entity.getTitle());
    }
    if (entity.getDescription() == null) {
      statement.O(3);
    } else {
      statement.j(3, entity.getDescription());
    }
    if (entity.getChannelId() == null) {
      statement.O(4);
    } else {
      statement.j(4, entity.getChannelId());
    }
    statement.v(5, entity.getStartTimestamp());
    statement.v(6, entity.getStopTimestamp());
    // Must match the id bound at position 1, or a different row would be rewritten.
    statement.v(7, entity.getId());
  }
}
