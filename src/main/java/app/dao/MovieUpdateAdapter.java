/*
 * Rewrites every column of the stored Movie whose streamId matches the entity's, using UPDATE OR
 * ABORT so a constraint conflict stops the statement. Placeholders 1 to 9 are the SET values in
 * the query's column order and 10 is the WHERE key.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Movie;

public final class MovieUpdateAdapter extends EntityDeletionOrUpdateAdapter<Movie> {
    @Override
    public final void bind(SupportSQLiteStatement statement, Movie entity) {
        // streamId is bound here for the SET list and again at 10 for the WHERE clause; both come
        // from the same entity, so the key itself never changes through this adapter.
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
        if (entity.getRating() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getRating());
        }
        statement.bindLong(7, entity.getAdded());
        statement.bindLong(8, entity.getCategoryId());
        if (entity.getContainerExtension() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getContainerExtension());
        }
        // The WHERE key: a movie with no stored row updates nothing.
        statement.bindLong(10, entity.getStreamId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Movie` SET `streamId` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamIcon` = ?,`rating` = ?,`added` = ?,`categoryId` = ?,`containerExtension` = ? WHERE `streamId` = ?";
    }

    public MovieUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }
}
