package app.dao;

import com.welbera.dataprovider.models.Program;

public final class ProgramInsertAdapter extends j1.l_2 {
  public ProgramInsertAdapter(j1.s_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE overwrites a program with the same id, so inserting the same id twice leaves one
    // row holding the latest values.
    return "INSERT OR REPLACE INTO `Program` (`id`,`title`,`description`,`channelId`,`startTimestamp`,`stopTimestamp`) VALUES (?,?,?,?,?,?)";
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
  }
}
