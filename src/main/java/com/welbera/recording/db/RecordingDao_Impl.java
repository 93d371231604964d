package com.welbera.recording.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import h1.b0_2;

import j1.g_2;
import j1.k_2;
import j1.l_2;
import j1.s_2;
import j1.x;
import j1.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kb.p_2;

import ob.d_2;

public final class RecordingDao_Impl implements RecordingDao {
    private final s_2 __db;
    private final k_2<Recording> __deletionAdapterOfRecording;
    private final l_2<Recording> __insertionAdapterOfRecording;
    private final z __preparedStmtOfDelete;
    private final z __preparedStmtOfUpdateStatus;
    private final k_2<Recording> __updateAdapterOfRecording;

    public RecordingDao_Impl(s_2 roomDatabase) {
        this.__db = roomDatabase;
        // Id 0 is sent to the insert as nullif(?,0), which becomes NULL, so AUTOINCREMENT assigns
        // a new id. A caller gets a new id only by passing 0.
        this.__insertionAdapterOfRecording = new l_2<Recording>(roomDatabase) {
            @Override
            public void bind(o1.f_2 supportSQLiteStatement, Recording recording) {
                supportSQLiteStatement.v(1, recording.getId());
                // A null in any text field binds NULL, which the NOT NULL columns reject, so the
                // insert aborts.
                if (recording.getTitle() == null) {
                    supportSQLiteStatement.O(2);
                } else {
                    supportSQLiteStatement.j(2, recording.getTitle());
                }
                if (recording.getUrl() == null) {
                    supportSQLiteStatement.O(3);
                } else {
                    supportSQLiteStatement.j(3, recording.getUrl());
                }
                if (recording.getPath() == null) {
                    supportSQLiteStatement.O(4);
                } else {
                    supportSQLiteStatement.j(4, recording.getPath());
                }
                supportSQLiteStatement.v(5, recording.getDuration());
                supportSQLiteStatement.v(6, recording.getStartTime());
                if (recording.getStatus() == null) {
                    supportSQLiteStatement.O(7);
                } else {
                    supportSQLiteStatement.j(7, recording.getStatus());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a duplicate non-zero id fail the statement instead of replacing
                // the row.
                return "INSERT OR ABORT INTO `Recording` (`id`,`title`,`url`,`path`,`duration`,`startTime`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfRecording = new k_2<Recording>(roomDatabase) {
            @Override
            public void bind(o1.f_2 supportSQLiteStatement, Recording recording) {
                // Only the id is used; the other fields of the passed Recording are ignored.
                supportSQLiteStatement.v(1, recording.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Recording` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfRecording = new k_2<Recording>(roomDatabase) {
            @Override
            public void bind(o1.f_2 supportSQLiteStatement, Recording recording) {
                supportSQLiteStatement.v(1, recording.getId());
                if (recording.getTitle() == null) {
                    supportSQLiteStatement.O(2);
                } else {
                    supportSQLiteStatement.j(2, recording.getTitle());
                }
                if (recording.getUrl() == null) {
                    supportSQLiteStatement.O(3);
                } else {
                    supportSQLiteStatement.j(3, recording.getUrl());
                }
                if (recording.getPath() == null) {
                    supportSQLiteStatement.O(4);
                } else {
                    supportSQLiteStatement.j(4, recording.getPath());
                }
                supportSQLiteStatement.v(5, recording.getDuration());
                supportSQLiteStatement.v(6, recording.getStartTime());
                if (recording.getStatus() == null) {
                    supportSQLiteStatement.O(7);
                } else {
                    supportSQLiteStatement.j(7, recording.getStatus());
                }
                // Parameter 8 is the WHERE id. It uses the same id as parameter 1, so an update
                // never moves a row to a new key.
                supportSQLiteStatement.v(8, recording.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Recording` SET `id` = ?,`title` = ?,`url` = ?,`path` = ?,`duration` = ?,`startTime` = ?,`status` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDelete = new z(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM Recording WHERE id=?";
            }
        };
        this.__preparedStmtOfUpdateStatus = new z(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE Recording SET status=? WHERE id=?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public b0_2.c_2<Integer, Recording> all() {
        // The statement has zero bind arguments and is shared by every source this factory
        // creates.
        final x statement = x.g(0, "SELECT * FROM Recording");
        return new b0_2.c_2<Integer, Recording>() {
            @Override
            public l1.a_2<Recording> create() {
                // The Recording table is observed so that writes invalidate the page source.
                return new l1.a_2<Recording>(RecordingDao_Impl.this.__db, statement, false, true, new String[]{"Recording"}) {
                    @Override
                    public List<Recording> convertRows(Cursor cursor) {
                        int idIndex = m1.b_2.b(cursor, "id");
                        int titleIndex = m1.b_2.b(cursor, "title");
                        int urlIndex = m1.b_2.b(cursor, "url");
                        int pathIndex = m1.b_2.b(cursor, "path");
                        int durationIndex = m1.b_2.b(cursor, "duration");
                        int startTimeIndex = m1.b_2.b(cursor, "startTime");
                        int statusIndex = m1.b_2.b(cursor, "status");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // The id is read as an int; any id above Integer.MAX_VALUE would be
                            // truncated.
                            arrayList.add(new Recording(cursor.getInt(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.getLong(durationIndex), cursor.getLong(startTimeIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    @Override
    public Object delete(final Recording recording, d_2<? super p_2> continuation) {
        return g_2.c(this.__db, new Callable<p_2>() {
            @Override
            public p_2 call() {
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    RecordingDao_Impl.this.__deletionAdapterOfRecording.handle(recording);
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return p_2.a;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object get(int i, d_2<? super Recording> continuation) {
        final x statement = x.g(1, "SELECT * FROM Recording WHERE id=?");
        // The id is bound before the async call, so the statement is fixed at the moment get is
        // called.
        statement.v(1, i);
        return g_2.b(this.__db, new CancellationSignal(), new Callable<Recording>() {
            @Override
            public Recording call() {
                Recording recording;
                Cursor cursor = RecordingDao_Impl.this.__db.query(statement, null);
                try {
                    int idIndex = m1.b_2.b(cursor, "id");
                    int titleIndex = m1.b_2.b(cursor, "title");
                    int urlIndex = m1.b_2.b(cursor, "url");
                    int pathIndex = m1.b_2.b(cursor, "path");
                    int durationIndex = m1.b_2.b(cursor, "duration");
                    int startTimeIndex = m1.b_2.b(cursor, "startTime");
                    int statusIndex = m1.b_2.b(cursor, "status");
                    if (cursor.moveToFirst()) {
                        recording = new Recording(cursor.getInt(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.getLong(durationIndex), cursor.getLong(startTimeIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex));
                    } else {
                        recording = null;
                    }
                    return recording;
                } finally {
                    cursor.close();
                    // Releasing the statement returns it to the shared pool, so it must not be
                    // reused afterwards.
                    statement.q();
                }
            }
        }, continuation);
    }

    @Override
    public b0_2.c_2<Integer, Recording> getCompleted() {
        // Only rows whose status is exactly the string 'completed' are listed; a status of
        // 'Completed' does not match.
        final x statement = x.g(0, "SELECT * FROM Recording WHERE status='completed'");
        return new b0_2.c_2<Integer, Recording>() {
            @Override
            public l1.a_2<Recording> create() {
                return new l1.a_2<Recording>(RecordingDao_Impl.this.__db, statement, false, true, new String[]{"Recording"}) {
                    @Override
                    public List<Recording> convertRows(Cursor cursor) {
                        int idIndex = m1.b_2.b(cursor, "id");
                        int titleIndex = m1.b_2.b(cursor, "title");
                        int urlIndex = m1.b_2.b(cursor, "url");
                        int pathIndex = m1.b_2.b(cursor, "path");
                        int durationIndex = m1.b_2.b(cursor, "duration");
                        int startTimeIndex = m1.b_2.b(cursor, "startTime");
                        int statusIndex = m1.b_2.b(cursor, "status");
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
    public Object insert(final Recording recording, d_2<? super Long> continuation) {
        return g_2.c(this.__db, new Callable<Long>() {
            @Override
            public Long call() {
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    long insertAndReturnId = RecordingDao_Impl.this.__insertionAdapterOfRecording.insertAndReturnId(recording);
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    // The id is the value returned by the insert adapter, and is boxed as a Long.
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Recording recording, d_2<? super p_2> continuation) {
        return g_2.c(this.__db, new Callable<p_2>() {
            @Override
            public p_2 call() {
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    RecordingDao_Impl.this.__updateAdapterOfRecording.handle(recording);
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return p_2.a;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final int i, d_2<? super p_2> continuation) {
        return g_2.c(this.__db, new Callable<p_2>() {
            @Override
            public p_2 call() {
                // The pooled statement is bound before the transaction starts and released only
                // after it ends, so it is always returned even on failure.
                o1.f_2 acquire = RecordingDao_Impl.this.__preparedStmtOfDelete.acquire();
                acquire.v(1, i);
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.k();
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return p_2.a;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                    RecordingDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateStatus(final long[] ids, final String status, d_2<? super p_2> continuation) {
        return g_2.c(this.__db, new Callable<p_2>() {
            @Override
            public p_2 call() {
                // This builds "UPDATE Recording SET status=? WHERE id in (" followed by one
                // placeholder per id.
                StringBuilder builder = android.support.v4.media.c_2.e("UPDATE Recording SET status=", "?", " WHERE id in (");
                // This appends ids.length placeholders separated by commas; for example, 3 ids
                // give "?,?,?".
                androidx.emoji2.text.b_2.a(ids.length, builder);
                builder.append(")");
                // This statement is compiled per call, because its placeholder count varies; it is
                // not pooled or released.
                o1.f_2 compileStatement = RecordingDao_Impl.this.__db.compileStatement(builder.toString());
                String statusValue = status;
                if (statusValue == null) {
                    compileStatement.O(1);
                } else {
                    compileStatement.j(1, statusValue);
                }
                // Placeholder 1 is the status, so ids bind from index 2. For example, ids {5,9}
                // bind to 2 and 3.
                int i = 2;
                for (long id : ids) {
                    compileStatement.v(i, id);
                    i++;
                }
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    compileStatement.k();
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return p_2.a;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateStatus(final int i, final String status, d_2<? super p_2> continuation) {
        return g_2.c(this.__db, new Callable<p_2>() {
            @Override
            public p_2 call() {
                o1.f_2 acquire = RecordingDao_Impl.this.__preparedStmtOfUpdateStatus.acquire();
                String statusValue = status;
                if (statusValue == null) {
                    acquire.O(1);
                } else {
                    acquire.j(1, statusValue);
                }
                // The id binds to the second placeholder, after the status in the SET clause.
                acquire.v(2, i);
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.k();
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return p_2.a;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                    RecordingDao_Impl.this.__preparedStmtOfUpdateStatus.release(acquire);
                }
            }
        }, continuation);
    }
}
