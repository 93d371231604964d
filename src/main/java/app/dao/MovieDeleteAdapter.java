/*
 * Deletes one Movie row by its streamId; bind fills the single placeholder with the entity's
 * streamId, so all other fields of the entity are ignored.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Movie;

public final class MovieDeleteAdapter extends EntityDeletionOrUpdateAdapter<Movie> {
    @Override
    public final void bind(SupportSQLiteStatement statement, Movie entity) {
        statement.bindLong(1, entity.getStreamId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Movie` WHERE `streamId` = ?";
    }

    public MovieDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }
}
