/*
 * Implements the Recording data-access operations on Room. Statement adapters and shared
 * statements are built once in the constructor and reused on every call. Writes go through
 * CoroutinesRoom.execute inside a transaction, and each one releases whatever it acquired in a
 * finally block. Reads either run once as a cancellable callable or come back as paged data
 * sources that re-query when Recording changes. Rows are read by column name into the
 * seven-argument Recording constructor, and a null text field is bound as SQL NULL.
 */
package com.welbera.recording.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class RecordingDao_Impl implements RecordingDao {
    /**
     * The database shared by every method for transactions, queries and compiling statements.
     */
    private final RoomDatabase __db;
    /**
     * Deletes by the entity's id only; used by delete(Recording).
     */
    private final EntityDeletionOrUpdateAdapter<Recording> __deletionAdapterOfRecording;
    /**
     * Insert adapter used by insert; it keeps one compiled INSERT and returns the new rowid.
     */
    private final EntityInsertionAdapter<Recording> __insertionAdapterOfRecording;
    /**
     * Shared statements compile their SQL once and hand out the same compiled statement while it
     * is free. Each acquire must therefore be matched by a release, or later callers get a freshly
     * compiled copy.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;
    /**
     * Update adapter that rewrites every column of the row matched by id.
     */
    private final EntityDeletionOrUpdateAdapter<Recording> __updateAdapterOfRecording;

    public RecordingDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The binding order must match the column list in createQuery: id, title, url, path,
        // duration, startTime and status take positions 1 to 7.
        this.__insertionAdapterOfRecording = new EntityInsertionAdapter<Recording>(roomDatabase) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Recording recording) {
                // The id is bound as given. nullif(?, 0) in the SQL turns 0 into NULL so SQLite
                // assigns the AUTOINCREMENT key: a Recording with id 0 gets the next free id,
                // while one with id 7 is stored as 7.
                supportSQLiteStatement.bindLong(1, recording.getId());
                // A null title binds NULL. The column is declared NOT NULL, so such a row fails
                // the constraint and the insert throws. The same holds for url, path and status.
                if (recording.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recording.getTitle());
                }
                if (recording.getUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, recording.getUrl());
                }
                if (recording.getPath() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recording.getPath());
                }
                supportSQLiteStatement.bindLong(5, recording.getDuration());
                supportSQLiteStatement.bindLong(6, recording.getStartTime());
                if (recording.getStatus() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, recording.getStatus());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a conflicting insert, such as an explicit id that already exists,
                // fail and undo this statement instead of replacing the existing row.
                return "INSERT OR ABORT INTO `Recording` (`id`,`title`,`url`,`path`,`duration`,`startTime`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfRecording = new EntityDeletionOrUpdateAdapter<Recording>(roomDatabase) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Recording recording) {
                // Only the id takes part in deleting, so the other fields of the Recording passed
                // in have no effect.
                supportSQLiteStatement.bindLong(1, recording.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Recording` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfRecording = new EntityDeletionOrUpdateAdapter<Recording>(roomDatabase) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Recording recording) {
                // Positions 1 to 7 supply the new column values in the same order as the INSERT
                // adapter; position 8 then selects the row.
                supportSQLiteStatement.bindLong(1, recording.getId());
                if (recording.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recording.getTitle());
                }
                if (recording.getUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, recording.getUrl());
                }
                if (recording.getPath() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recording.getPath());
                }
                supportSQLiteStatement.bindLong(5, recording.getDuration());
                supportSQLiteStatement.bindLong(6, recording.getStartTime());
                if (recording.getStatus() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, recording.getStatus());
                }
                // The WHERE clause uses the entity's id, so an update whose id matches no row
                // changes nothing and does not insert one.
                supportSQLiteStatement.bindLong(8, recording.getId());
            }

            @Override
            public String createQuery() {
                // SET id = ? writes back the same id that is matched in the WHERE clause, so the
                // key itself does not change.
                return "UPDATE OR ABORT `Recording` SET `id` = ?,`title` = ?,`url` = ?,`path` = ?,`duration` = ?,`startTime` = ?,`status` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Deletes by a bare id, for callers that do not hold a Recording object.
                return "DELETE FROM Recording WHERE id=?";
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new status and parameter 2 is the id of the row.
                return "UPDATE Recording SET status=? WHERE id=?";
            }
        };
    }

    /**
     * No type converters are needed, because every field maps directly to an int, a long or a
     * String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public DataSource.Factory<Integer, Recording> all() {
        // The query is acquired once when all() is called and is reused by every data source this
        // factory creates, including those built after an invalidation.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Recording", 0);
        return new DataSource.Factory<Integer, Recording>() {
            @Override
            public androidx.room.paging.LimitOffsetDataSource<Recording> create() {
                // LimitOffsetDataSource pages by wrapping the query with LIMIT and OFFSET. false
                // means it does not open a transaction. true registers the observer on the listed
                // Recording table straight away, so any write to the table invalidates this source
                // and paging asks the factory for a new one.
                return new androidx.room.paging.LimitOffsetDataSource<Recording>(RecordingDao_Impl.this.__db, statement, false, true, new String[]{"Recording"}) {
                    @Override
                    public List<Recording> convertRows(Cursor cursor) {
                        // Indexes are looked up by name, so a missing column throws here instead
                        // of a wrong column being read.
                        int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                        int durationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        int startTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                        int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        // The list is sized to the cursor's row count. The loop reads from the
                        // current position to the end, turning a NULL text column into a null
                        // field.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new Recording(cursor.getInt(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.getLong(durationIndex), cursor.getLong(startTimeIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    @Override
    public Object delete(final Recording recording, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    // Binds the id and runs the DELETE. An id with no row deletes nothing and is
                    // not treated as an error.
                    RecordingDao_Impl.this.__deletionAdapterOfRecording.handle(recording);
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object get(int i, Continuation<? super Recording> continuation) {
        // The query has one argument slot for the id. It comes from Room's query pool and goes
        // back to the pool in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Recording WHERE id=?", 1);
        statement.bindLong(1, i);
        // false means no transaction is used. The CancellationSignal lets a cancelled coroutine
        // interrupt the query while it runs.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Recording>() {
            @Override
            public Recording call() {
                Recording recording;
                // The second argument is null, so this query takes no cancellation signal of its
                // own.
                Cursor cursor = RecordingDao_Impl.this.__db.query(statement, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int durationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int startTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Only the first row is read. Because id is the primary key there is at most
                    // one row, and an empty cursor resolves to null.
                    if (cursor.moveToFirst()) {
                        recording = new Recording(cursor.getInt(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.getLong(durationIndex), cursor.getLong(startTimeIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex));
                    } else {
                        recording = null;
                    }
                    return recording;
                } finally {
                    // The cursor is closed before the statement is released, so the pooled query
                    // is returned only after its results have been consumed.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, Recording> getCompleted() {
        // Filters on the literal status 'completed'. Comparison is case-sensitive, so 'Completed'
        // or any other text is left out.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Recording WHERE status='completed'", 0);
        return new DataSource.Factory<Integer, Recording>() {
            @Override
            public androidx.room.paging.LimitOffsetDataSource<Recording> create() {
                // Works like the source in all but is limited by the WHERE clause, so LIMIT and
                // OFFSET count only completed rows.
                return new androidx.room.paging.LimitOffsetDataSource<Recording>(RecordingDao_Impl.this.__db, statement, false, true, new String[]{"Recording"}) {
                    @Override
                    public List<Recording> convertRows(Cursor cursor) {
                        int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
                        int durationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        int startTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                        int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new Recording(cursor.getInt(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.getLong(durationIndex), cursor.getLong(startTimeIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    @Override
    public Object insert(final Recording recording, Continuation<? super Long> continuation) {
        // The true flag marks the work as a transaction so Room runs it on its transaction
        // executor. The caller is suspended until the callable returns.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                // Ending the transaction in finally without marking it successful rolls it back
                // whenever the insert throws.
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    // Binds the Recording through the insertion adapter and returns the rowid of
                    // the new row. For an id of 0 this is the key that SQLite generated.
                    long insertAndReturnId = RecordingDao_Impl.this.__insertionAdapterOfRecording.insertAndReturnId(recording);
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Recording recording, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    // Executes the UPDATE for this entity. The row is matched by id alone, and
                    // every other column is overwritten from the object.
                    RecordingDao_Impl.this.__updateAdapterOfRecording.handle(recording);
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final int i, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired before the transaction and released in finally
                // after it ends, so it is free for the next caller even when the delete throws.
                androidx.sqlite.db.SupportSQLiteStatement acquire = RecordingDao_Impl.this.__preparedStmtOfDelete.acquire();
                acquire.bindLong(1, i);
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    // The count of affected rows is discarded, so deleting an id that does not
                    // exist returns normally.
                    acquire.executeUpdateDelete();
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                    RecordingDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateStatus(final long[] ids, final String status, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The IN list is built at call time with one placeholder per id, so the SQL text
                // depends on ids.length. For example, three ids give UPDATE Recording SET status=?
                // WHERE id in (?,?,?).
                StringBuilder builder = new StringBuilder().append("UPDATE Recording SET status=").append("?").append(" WHERE id in (");
                androidx.room.util.StringUtil.appendPlaceholders(builder, ids.length);
                builder.append(")");
                // Compiled afresh on every call because the SQL text changes with the number of
                // ids, so it cannot use a shared statement.
                androidx.sqlite.db.SupportSQLiteStatement compileStatement = RecordingDao_Impl.this.__db.compileStatement(builder.toString());
                String statusValue = status;
                if (statusValue == null) {
                    compileStatement.bindNull(1);
                } else {
                    compileStatement.bindString(1, statusValue);
                }
                // Status takes slot 1, so the ids start at slot 2. For ids {4, 9}, 4 binds to slot
                // 2 and 9 to slot 3.
                int i = 2;
                for (long id : ids) {
                    compileStatement.bindLong(i, id);
                    i++;
                }
                // The whole batch runs in one transaction, so either every matching row gets the
                // new status or none does.
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateStatus(final int i, final String status, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Status goes to parameter 1 and the id to parameter 2, matching the shared UPDATE
                // ... WHERE id=? statement.
                androidx.sqlite.db.SupportSQLiteStatement acquire = RecordingDao_Impl.this.__preparedStmtOfUpdateStatus.acquire();
                String statusValue = status;
                if (statusValue == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, statusValue);
                }
                acquire.bindLong(2, i);
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    // Only the status of the matching row changes. An unknown id changes nothing.
                    acquire.executeUpdateDelete();
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                    // Released after endTransaction so the shared statement becomes free again
                    // even if the update threw.
                    RecordingDao_Impl.this.__preparedStmtOfUpdateStatus.release(acquire);
                }
            }
        }, continuation);
    }
}
