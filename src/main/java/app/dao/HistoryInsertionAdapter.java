/*
 * Turns a History entity into an insert-or-replace statement for the History table, binding its
 * five fields in the column order of the SQL.
 */
package app.dao;

import com.welbera.dataprovider.models.History;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryInsertionAdapter extends EntityInsertionAdapter {
  public HistoryInsertionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE removes any existing row that clashes on a unique or primary key before
    // inserting, so inserting the same item again overwrites it instead of failing.
    return "INSERT OR REPLACE INTO `History` (`id`,`type`,`title`,`cover`,`watched`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object item) {
    final History entity = (History) item;
    statement.bindLong(1, entity.getId());
    // Null strings are bound as SQL NULL, while id and watched are numeric and are always bound as
    // longs.
    if (entity.getType() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getType());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getTitle());
    }
    if (entity.getCover() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getCover());
    }
    statement.bindLong(5, entity.getWatched());
  }
}
