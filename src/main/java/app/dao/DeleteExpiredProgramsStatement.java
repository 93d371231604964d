package app.dao;

public final class DeleteExpiredProgramsStatement extends j1.z {
  public DeleteExpiredProgramsStatement(j1.s_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // Removes programs that started before the bound time, whatever their stop time.
    return "DELETE FROM Program WHERE startTimestamp<?";
  }
}
