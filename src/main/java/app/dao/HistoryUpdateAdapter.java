package app.dao;

import com.welbera.dataprovider.models.History;

/**
 * Rewrites a history row matched by its current id and type.
 */
public final class HistoryUpdateAdapter extends j1.k_2 {
  public HistoryUpdateAdapter(final j1.s_2 database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `History` SET `id` = ?,`type` = ?,`title` = ?,`cover` = ?,`watched` = ? WHERE `id` = ? AND `type` = ?";
  }

  @Override
  public void bind(final o1.f_2 statement, final Object item) {
    final History entity = (History) item;
    statement.v(1, entity.getId());
    if (entity.getType() == null) {
      statement.O(2);
    } else {
      statement.j(2, entity.getType());
    }
    if (entity.getTitle() == null) {
      statement.O(3);
    } else {
      statement.j(3, entity.getTitle());
    }
    if (entity.getCover() == null) {
      statement.O(4);
    } else {
      statement.j(4, entity.getCover());
    }
    statement.v(5, entity.getWatched());
    statement.v(6, entity.getId());
    // A null type in the WHERE clause matches no row, so the update changes nothing.
    if (entity.getType() == null) {
      statement.O(7);
    } else {
      statement.j(7, entity.getType());
    }
  }
}
