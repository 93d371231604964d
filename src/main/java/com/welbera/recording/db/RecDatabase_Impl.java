package com.welbera.recording.db;

import android.content.Context;

import j1.i_2;
import j1.s_2;
import j1.w_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecDatabase_Impl extends RecDatabase {
    private volatile RecordingDao _recordingDao;

    @Override
    public final void clearAllTables() {
        // This may not run on the main thread, because it deletes every row and may vacuum the
        // file.
        super.assertNotMainThread();
        o1.b_2 db = super.getOpenHelper().B();
        try {
            super.beginTransaction();
            db.i("DELETE FROM `Recording`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after the transaction has ended, because VACUUM cannot
            // run inside a transaction.
            db.C("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped while a transaction is still open on this connection, for example
            // when the caller is nested inside one.
            if (!db.R()) {
                db.i("VACUUM");
            }
        }
    }

    @Override
    public final androidx.room.c_2 createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Only the Recording table is observed, with no shadow tables or views.
        return new androidx.room.c_2(this, hashMap, hashMap2, "Recording");
    }

    @Override
    public final o1.c_2 createOpenHelper(i_2 configuration) {
        // Schema version 1 must equal RecDatabase.VERSION.
        w_2 openHelper = new w_2(configuration, new w_2.a_2(1) {
            @Override
            public void createAllTables(o1.b_2 db) {
                db.i("CREATE TABLE IF NOT EXISTS `Recording` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `status` TEXT NOT NULL)");
                db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must match the identity hash passed to the open helper below, or
                // opening the database fails the identity check.
                db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3daf02bfaca953c534bab2615c2244b')");
            }

            @Override
            public void dropAllTables(o1.b_2 db) {
                db.i("DROP TABLE IF EXISTS `Recording`");
                // Callbacks are notified after the drop so that they see an empty schema.
                if (RecDatabase_Impl.this.mCallbacks != null) {
                    int size = RecDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((s_2.b_2) RecDatabase_Impl.this.mCallbacks.get(i)).a(db);
                    }
                }
            }

            @Override
            public void onCreate(o1.b_2 db) {
                if (RecDatabase_Impl.this.mCallbacks != null) {
                    int size = RecDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((s_2.b_2) RecDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public void onOpen(o1.b_2 db) {
                // The open database is published before the tracker is initialised, because the
                // tracker reads it.
                RecDatabase_Impl.this.mDatabase = db;
                RecDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (RecDatabase_Impl.this.mCallbacks != null) {
                    int size = RecDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((s_2.b_2) RecDatabase_Impl.this.mCallbacks.get(i)).b(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(o1.b_2 db) {
            }

            @Override
            public void onPreMigrate(o1.b_2 db) {
                // Foreign key checks are suspended before migrations rewrite tables.
                m1.c_2.a(db);
            }

            @Override
            public w_2.b_2 onValidateSchema(o1.b_2 db) {
                HashMap hashMap = new HashMap(7);
                // Column info arguments are the primary-key position (1 only for id), then a type
                // affinity flag, then the name, the type, no default, and NOT NULL. Every column
                // must match the CREATE TABLE statement above.
                hashMap.put("id", new m1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                hashMap.put("title", new m1.d_2.a_2(0, 1, "title", "TEXT", null, true));
                hashMap.put("url", new m1.d_2.a_2(0, 1, "url", "TEXT", null, true));
                hashMap.put("path", new m1.d_2.a_2(0, 1, "path", "TEXT", null, true));
                hashMap.put("duration", new m1.d_2.a_2(0, 1, "duration", "INTEGER", null, true));
                hashMap.put("startTime", new m1.d_2.a_2(0, 1, "startTime", "INTEGER", null, true));
                hashMap.put("status", new m1.d_2.a_2(0, 1, "status", "TEXT", null, true));
                m1.d_2 expected = new m1.d_2("Recording", hashMap, new HashSet(0), new HashSet(0));
                m1.d_2 existing = m1.d_2.a(db, "Recording");
                // A mismatch is reported as invalid, not thrown, so the helper can fail the
                // migration with both schemas in the message.
                if (expected.equals(existing)) {
                    return new w_2.b_2(null, true);
                }
                return new w_2.b_2("Recording(com.welbera.recording.db.Recording).\n Expected:\n" + expected + "\n Found:\n" + existing, false);
            }
        }, "a3daf02bfaca953c534bab2615c2244b", "ef924345d31433d29183b4c94924dd37");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context is rejected before the open helper factory is used.
        if (context != null) {
            return configuration.a.a(new o1.c_2.b_2(context, name, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(RecordingDao.class, RecordingDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public RecordingDao recordingDao() {
        RecordingDao recordingDao;
        // Double-checked locking: the field is volatile, so the fast path sees a fully built DAO,
        // and the lock ensures only one instance is created.
        if (this._recordingDao != null) {
            return this._recordingDao;
        }
        synchronized (this) {
            try {
                if (this._recordingDao == null) {
                    this._recordingDao = new RecordingDao_Impl(this);
                }
                recordingDao = this._recordingDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return recordingDao;
    }

    @Override
    public List<k1.b_2> getAutoMigrations(Map<Class<? extends k1.a_2>, k1.a_2> map) {
        // There are no auto-migrations; the database has a single version.
        return Arrays.asList(new k1.b_2[0]);
    }

    @Override
    public Set<Class<? extends k1.a_2>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
