/*
 * Deletes one SeriesStatus row identified by both seriesId and episodeId; bind fills the two
 * placeholders in that order, so a row with the same episodeId under another seriesId is left
 * alone.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.SeriesStatus;

public final class SeriesStatusDeleteAdapter extends EntityDeletionOrUpdateAdapter<SeriesStatus> {
    @Override
    public final void bind(SupportSQLiteStatement statement, SeriesStatus entity) {
        statement.bindLong(1, entity.getSeriesId());
        statement.bindLong(2, entity.getEpisodeId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `SeriesStatus` WHERE `seriesId` = ? AND `episodeId` = ?";
    }

    public SeriesStatusDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }
}
