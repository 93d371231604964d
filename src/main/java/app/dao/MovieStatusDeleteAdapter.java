/*
 * Deletes a MovieStatus row by movieId alone. bind fills the single placeholder from the entity's
 * movieId, so any entity with that movieId deletes the row whatever its other fields hold.
 */
package app.dao;

import com.welbera.dataprovider.models.MovieStatus;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MovieStatusDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public MovieStatusDeleteAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `MovieStatus` WHERE `movieId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    statement.bindLong(1, ((MovieStatus) entity).getMovieId());
  }
}
