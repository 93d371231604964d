/*
 * Inserts one Program inside a transaction on the DAO's database and returns the id from
 * insertAndReturnId, committing only when that call returns without throwing.
 */
package app.dao;

import com.welbera.dataprovider.models.Program;

import java.util.concurrent.Callable;

public final class ProgramInsertCallable implements Callable {
  public final ProgramDaoImpl dao;

  public final Program program;

  public ProgramInsertCallable(ProgramDaoImpl dao, Program program) {
    super();
    this.dao = dao;
    this.program = program;
  }

  @Override
  public final Object call() {
    long _tmp;
    dao.db.beginTransaction();
    try {
      _tmp = dao.insertAdapter.insertAndReturnId(program);
      dao.db.setTransactionSuccessful();
      return _tmp;
    } finally {
      dao.db.endTransaction();
    }
  }
}
