package app.dao;

import com.welbera.dataprovider.models.Program;

/**
 * Deletes a Program row by its id; the entity's other fields are not used.
 */
public final class ProgramDeleteAdapter extends j1.k_2 {
  public ProgramDeleteAdapter(j1.s_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Program` WHERE `id` = ?";
  }

  @Override
  public final void bind(o1.f_2 statement, Object entity) {
    statement.v(1, ((Program) entity).getId());
  }
}
