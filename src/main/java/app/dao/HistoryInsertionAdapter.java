package app.dao;

import com.welbera.dataprovider.models.History;

/**
 * Writes one history row, keyed by id and type.
 */
public final class HistoryInsertionAdapter extends j1.l_2 {
  public HistoryInsertionAdapter(final j1.s_2 database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE overwrites an existing row with the same key instead of failing.
    return "INSERT OR REPLACE INTO `History` (`id`,`type`,`title`,`cover`,`watched`) VALUES (?,?,?,?,?)";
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
    // The watched value is bound as an integer.
    statement.v(5, entity.getWatched());
  }
}
