package app.dao;

import com.welbera.dataprovider.models.History;

/**
 * Deletes a history row matched by both id and type.
 */
public final class HistoryDeletionAdapter extends j1.k_2 {
  public HistoryDeletionAdapter(final j1.s_2 database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `History` WHERE `id` = ? AND `type` = ?";
  }

  @Override
  public void bind(final o1.f_2 statement, final Object item) {
    final History entity = (History) item;
    statement.v(1, entity.getId());
    // A null type binds NULL, which no row equals, so nothing is deleted.
    if (entity.getType() == null) {
      statement.O(2);
    } else {
      statement.j(2, entity.getType());
    }
  }
}
