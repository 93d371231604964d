/*
 * Binds a Channel's ten fields to an INSERT OR REPLACE statement, so a channel that conflicts with
 * a stored row replaces it instead of failing. Each bind index must match the column's position in
 * the list in createQuery.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Channel;

public final class ChannelInsertAdapter extends EntityInsertionAdapter<Channel> {
    @Override
    public final void bind(SupportSQLiteStatement statement, Channel entity) {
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
        statement.bindLong(6, entity.getAdded());
        statement.bindLong(7, entity.getCategoryId());
        if (entity.getEpgChannelId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getEpgChannelId());
        }
        // tvArchive and tvArchiveDuration fill the last two placeholders; adding a column means
        // extending both this bind and the query.
        statement.bindLong(9, entity.getTvArchive());
        statement.bindLong(10, entity.getTvArchiveDuration());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Channel` (`streamId`,`num`,`name`,`streamType`,`streamIcon`,`added`,`categoryId`,`epgChannelId`,`tvArchive`,`tvArchiveDuration`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    public ChannelInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
