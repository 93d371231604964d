/*
 * Deletes one Channel row by its streamId; bind fills the single placeholder with the entity's
 * streamId, so all other fields of the entity are ignored.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Channel;

public final class ChannelDeleteAdapter extends EntityDeletionOrUpdateAdapter<Channel> {
    @Override
    public final void bind(SupportSQLiteStatement statement, Channel entity) {
        statement.bindLong(1, entity.getStreamId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Channel` WHERE `streamId` = ?";
    }

    public ChannelDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }
}
