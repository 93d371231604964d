/*
 * Concrete Room database for the single Recording table. createOpenHelper supplies the schema: it
 * creates the table on a new file, checks an existing file against the expected seven columns, and
 * passes create, open and destructive-migration events on to the registered callbacks. The
 * invalidation tracker watches Recording so that observers such as paged queries refresh after
 * writes. recordingDao builds one DAO on first use and shares it. clearAllTables empties the table
 * and then compacts the file.
 */
package com.welbera.recording.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecDatabase_Impl extends RecDatabase {
    /**
     * Created on first use by recordingDao and reused after that. volatile lets the unsynchronized
     * first check see an instance that is fully built.
     */
    private volatile RecordingDao _recordingDao;

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the delete, the checkpoint and VACUUM all
        // run synchronously here.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside Room's transaction, so the invalidation tracker sees the
            // change to Recording when the transaction ends.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Recording`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction, so the checkpoint and VACUUM happen outside the delete's
            // transaction. The query cursor is closed straight away because only the side effect
            // matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while an outer transaction is
            // still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final androidx.room.InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables and no views, so only the
        // Recording table name is tracked.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new androidx.room.InvalidationTracker(this, hashMap, hashMap2, "Recording");
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 is the schema version. The two hash strings passed after the
        // delegate are the values RoomOpenHelper compares with the one stored in room_master_table
        // when the file opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags here must match the TableInfo built in
                // onValidateSchema, or an existing file fails validation when it is opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Recording` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `status` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same identity hash that is passed to RoomOpenHelper, so a later open
                // of this file finds a matching value.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3daf02bfaca953c534bab2615c2244b')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only the Recording table is dropped. Each registered callback is then told about
                // the destructive migration, in list order.
                db.execSQL("DROP TABLE IF EXISTS `Recording`");
                // mCallbacks can be null when no callbacks were added, so each callback loop
                // checks it first.
                if (RecDatabase_Impl.this.mCallbacks != null) {
                    int size = RecDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RecDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (RecDatabase_Impl.this.mCallbacks != null) {
                    int size = RecDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RecDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set up before the callbacks run, so a
                // callback's onOpen already sees a database that is ready to use.
                RecDatabase_Impl.this.mDatabase = db;
                // Sets up tracking on this connection so that writes to Recording are recorded for
                // invalidation observers.
                RecDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (RecDatabase_Impl.this.mCallbacks != null) {
                    int size = RecDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RecDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before any migration steps run.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(7);
                // The Column arguments are name, type, not-null and primary-key position, followed
                // by the default value. Only id has key position 1; a 0 means the column is not
                // part of the key.
                hashMap.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap.put("path", new androidx.room.util.TableInfo.Column("path", "TEXT", true, 0, null, 1));
                hashMap.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                hashMap.put("startTime", new androidx.room.util.TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                hashMap.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0, null, 1));
                // The expected shape has no foreign keys and no indices. TableInfo.read collects
                // the same details from the live file so the two can be compared.
                androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("Recording", hashMap, new HashSet(0), new HashSet(0));
                androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.read(db, "Recording");
                // Any difference in columns, types, nullability or key position makes validation
                // fail. The failure message holds both the expected and the found description for
                // diagnosis.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Recording(com.welbera.recording.db.Recording).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "a3daf02bfaca953c534bab2615c2244b", "ef924345d31433d29183b4c94924dd37");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context is rejected before the open helper factory is asked for a helper. The
        // name is passed on unchanged, so the file opened is the one named in the configuration.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO class to the converters it needs, which is an empty list, so there is
        // nothing to match against the converters given to the builder.
        HashMap hashMap = new HashMap();
        hashMap.put(RecordingDao.class, RecordingDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public RecordingDao recordingDao() {
        RecordingDao recordingDao;
        // Double-checked locking: once the DAO exists, the fast path returns it without taking a
        // lock. The synchronized re-check makes sure that concurrent first calls still build only
        // one RecordingDao_Impl.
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
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
        // No automatic migrations are declared, so the list is empty and only manual migrations
        // could apply.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
