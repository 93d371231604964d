/*
 * Binds a Movie's nine fields to an INSERT OR REPLACE statement, so a movie that conflicts with a
 * stored row replaces it instead of failing. Each bind index must match the column's position in
 * the list in createQuery.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Movie;

public final class MovieInsertAdapter extends EntityInsertionAdapter<Movie> {
    @Override
    public final void bind(SupportSQLiteStatement statement, Movie entity) {
        statement.bindLong(1, entity.getStreamId());
        statement.bindLong(2, entity.getNum());
        // Nullable text columns get an explicit bindNull, because bindString does not accept null.
        if (entity.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getName());
        }
        if (entity.getStreamType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getStreamType());
        }
        if (entity.getStreamIcon() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getStreamIcon());
        }
        // rating is bound as text, so it is stored as a string column, with SQL NULL when absent.
        if (entity.getRating() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getRating());
        }
        // added and categoryId are numeric and bound directly at 7 and 8, after rating, matching
        // the column list.
        statement.bindLong(7, entity.getAdded());
        statement.bindLong(8, entity.getCategoryId());
        // containerExtension fills the last placeholder; adding a column means extending both this
        // bind and the query.
        if (entity.getContainerExtension() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getContainerExtension());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Movie` (`streamId`,`num`,`name`,`streamType`,`streamIcon`,`rating`,`added`,`categoryId`,`containerExtension`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public MovieInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
