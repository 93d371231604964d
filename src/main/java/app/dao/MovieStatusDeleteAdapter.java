package app.dao;

import com.welbera.dataprovider.models.MovieStatus;

/**
 * Deletes a MovieStatus row by its movieId; the entity's other fields are ignored.
 */
public final class MovieStatusDeleteAdapter extends j1.k_2 {
  public MovieStatusDeleteAdapter(j1.s_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `MovieStatus` WHERE `movieId` = ?";
  }

  @Override
  public final void bind(o1.f_2 statement, Object entity) {
    statement.v(1, ((MovieStatus) entity).getMovieId());
  }
}
