/*
 * Gives Room-backed access to SeriesStatus rows: the constructor builds the statement adapters on
 * the given database, the two insert methods hand SeriesStatusInsertTask or
 * SeriesStatusListInsertTask to CoroutinesRoom.execute, and the two queries bind a RoomSQLiteQuery
 * and read rows into SeriesStatus objects. Dates travel as Long values through
 * DateConvertersKt.dateToMillis on the way in and millisToDate on the way out. The tasks reach
 * back into this object's database and insertAdapter fields, so those form the state they share.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.DateConvertersKt;

import com.welbera.dataprovider.models.SeriesStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SeriesStatusDaoImpl extends SeriesStatusDao {
    public final DateConvertersKt converter = new DateConvertersKt();
    /**
     * Shared with the task classes, which call beginTransaction and endTransaction on it directly.
     */
    public final RoomDatabase database;
    /**
     * Read by SeriesStatusInsertTask and SeriesStatusListInsertTask, so it must be set before
     * either task runs; the constructor assigns it right after the database.
     */
    public final EntityInsertionAdapter<SeriesStatus> insertAdapter;

    public SeriesStatusDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // INSERT OR REPLACE: a row that conflicts with a stored one replaces it instead of raising
        // an error. Bind indexes follow the column list: 1 seriesId, 2 episodeId, 3 status, 4
        // position, 5 createdAt, 6 updatedAt.
        this.insertAdapter = new EntityInsertionAdapter<SeriesStatus>(__db) {
            @Override
            public final void bind(SupportSQLiteStatement statement, SeriesStatus entity) {
                statement.bindLong(1, entity.getSeriesId());
                statement.bindLong(2, entity.getEpisodeId());
                if (entity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus());
                }
                statement.bindLong(4, entity.getPosition());
                // dateToMillis turns the date into a Long; a null result is bound as SQL NULL, so
                // a missing createdAt is stored as NULL rather than 0.
                Date createdAt = entity.getCreatedAt();
                Long _tmp = DateConvertersKt.dateToMillis(createdAt);
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                Date updatedAt = entity.getUpdatedAt();
                Long _tmp2 = DateConvertersKt.dateToMillis(updatedAt);
                if (_tmp2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp2);
                }
            }

            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `SeriesStatus` (`seriesId`,`episodeId`,`status`,`position`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            }
        };
        new SeriesStatusDeleteAdapter(__db);
        new EntityDeletionOrUpdateAdapter<SeriesStatus>(__db) {
            @Override
            public final void bind(SupportSQLiteStatement statement, SeriesStatus entity) {
                statement.bindLong(1, entity.getSeriesId());
                statement.bindLong(2, entity.getEpisodeId());
                if (entity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus());
                }
                statement.bindLong(4, entity.getPosition());
                Date createdAt = entity.getCreatedAt();
                Long _tmp = DateConvertersKt.dateToMillis(createdAt);
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                Date updatedAt = entity.getUpdatedAt();
                Long _tmp2 = DateConvertersKt.dateToMillis(updatedAt);
                if (_tmp2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp2);
                }
                statement.bindLong(7, entity.getSeriesId());
                statement.bindLong(8, entity.getEpisodeId());
            }

            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `SeriesStatus` SET `seriesId` = ?,`episodeId` = ?,`status` = ?,`position` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `seriesId` = ? AND `episodeId` = ?";
            }
        };
    }

    @Override
    public final Object insertItem(SeriesStatus seriesStatus, Continuation<? super Long> continuation) {
        // Passing true routes the task to Room's transaction dispatcher; the task itself opens and
        // closes the transaction, and the call resolves to the inserted row id.
        return CoroutinesRoom.execute(this.database, true, new SeriesStatusInsertTask(this, seriesStatus), continuation);
    }

    @Override
    public final Object insertAll(List<SeriesStatus> list, Continuation<? super Unit> continuation) {
        // Same route for a list: the whole list shares the task's single transaction, so an empty
        // list stores nothing and one failing row discards the rest.
        return CoroutinesRoom.execute(this.database, true, new SeriesStatusListInsertTask(this, list), continuation);
    }

    @Override
    public final Object getSeriesStatusById(int episodeId, Continuation<? super SeriesStatus> continuation) {
        // Filters on episodeId alone with LIMIT 1, so when several rows share an episodeId only
        // the first one returned is read; seriesId plays no part in the match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SeriesStatus WHERE episodeId=? LIMIT 1", 1);
        _statement.bindLong(1, episodeId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false runs the read outside a transaction; the Callable does the cursor work on Room's
        // query executor.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<SeriesStatus>() {
            @Override
            public final SeriesStatus call() {
                SeriesStatus _result;
                SeriesStatus seriesStatus = null;
                Long _tmp = null;
                Long _tmp3;
                Cursor _cursor = SeriesStatusDaoImpl.this.database.query(_statement, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the SELECT * result
                    // lacks one of these columns, instead of returning -1.
                    int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
                    int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // No matching row skips this block and leaves seriesStatus null, which becomes
                    // the suspend call's result.
                    if (_cursor.moveToFirst()) {
                        int _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
                        int _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
                        // The two key columns go through the constructor; the other four are set
                        // afterwards.
                        _result = new SeriesStatus(_tmpSeriesId, _tmpEpisodeId);
                        _result.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
                        _result.setPosition(_cursor.getLong(_cursorIndexOfPosition));
                        // A SQL NULL date is passed to millisToDate as null instead of being read
                        // as 0 by getLong.
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp3 = null;
                        } else {
                            _tmp3 = Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                        }
                        _result.setCreatedAt(DateConvertersKt.millisToDate(_tmp3));
                        // _tmp starts as null and is filled only for a non-null updatedAt,
                        // mirroring the createdAt branch.
                        if (!_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                        }
                        _result.setUpdatedAt(DateConvertersKt.millisToDate(_tmp));
                        seriesStatus = _result;
                    }
                    return seriesStatus;
                } finally {
                    // The cursor is closed and the pooled statement released whether the read
                    // returns or throws; the statement must not be used after release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getSeriesStatusesSince(long updatedAfter, Continuation<? super List<SeriesStatus>> continuation) {
        // Strictly greater: with updatedAfter 1000, a row updated at 1000 is left out and one at
        // 1001 is returned; rows whose updatedAt is NULL never match, since a comparison with NULL
        // is not true.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SeriesStatus WHERE updatedAt > ?", 1);
        _statement.bindLong(1, updatedAfter);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<SeriesStatus>>() {
            @Override
            public final List<SeriesStatus> call() {
                int _cursorIndexOfEpisodeId;
                int _cursorIndexOfStatus;
                int _cursorIndexOfPosition;
                int _cursorIndexOfCreatedAt;
                int _cursorIndexOfSeriesId;
                int _cursorIndexOfUpdatedAt;
                Cursor _cursor = SeriesStatusDaoImpl.this.database.query(_statement, null);
                try {
                    _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
                    _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
                    _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // Presized to the result count; an empty result yields an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(_cursor.getCount());
                    while (true) {
                        if (_cursor.moveToNext()) {
                            int _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
                            int _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
                            SeriesStatus seriesStatus = new SeriesStatus(_tmpSeriesId, _tmpEpisodeId);
                            seriesStatus.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
                            seriesStatus.setPosition(_cursor.getLong(_cursorIndexOfPosition));
                            Long l = null;
                            // Each row gets fresh locals, so a NULL createdAt or updatedAt in one
                            // row cannot carry a value over from the previous row.
                            Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                            seriesStatus.setCreatedAt(DateConvertersKt.millisToDate(_tmp));
                            if (!_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                l = Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                            }
                            seriesStatus.setUpdatedAt(DateConvertersKt.millisToDate(l));
                            arrayList.add(seriesStatus);
                        } else {
                            // moveToNext returning false ends the loop and returns the rows
                            // collected so far; the finally block still runs.
                            return arrayList;
                        }
                    }
                } finally {
                    // Same cleanup as the single-row read: cursor closed and statement released on
                    // every exit path.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
