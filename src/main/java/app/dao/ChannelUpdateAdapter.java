/*
 * Rewrites every column of the stored Channel whose streamId matches the entity's, using UPDATE OR
 * ABORT so a constraint conflict stops the statement. Placeholders 1 to 10 are the SET values in
 * the query's column order and 11 is the WHERE key.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Channel;

public final class ChannelUpdateAdapter extends EntityDeletionOrUpdateAdapter<Channel> {
    @Override
    public final void bind(SupportSQLiteStatement statement, Channel entity) {
        // streamId is bound here for the SET list and again at 11 for the WHERE clause; both come
        // from the same entity, so the key itself never changes through this adapter.
        statement.bindLong(1, entity.getStreamId());
        statement.bindLong(2, entity.getNum());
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
        statement.bindLong(6, entity.getAdded());
        statement.bindLong(7, entity.getCategoryId());
        if (entity.getEpgChannelId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getEpgChannelId());
        }
        statement.bindLong(9, entity.getTvArchive());
        statement.bindLong(10, entity.getTvArchiveDuration());
        // The WHERE key: a channel with no stored row updates nothing.
        statement.bindLong(11, entity.getStreamId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Channel` SET `streamId` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamIcon` = ?,`added` = ?,`categoryId` = ?,`epgChannelId` = ?,`tvArchive` = ?,`tvArchiveDuration` = ? WHERE `streamId` = ?";
    }

    public ChannelUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }
}
