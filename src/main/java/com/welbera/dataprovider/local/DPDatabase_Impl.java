package com.welbera.dataprovider.local;

import android.content.Context;

import j1.w_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.CategoryDao;
import app.dao.CategoryDaoImpl;
import app.dao.ChannelDao;
import app.dao.ChannelDaoImpl;
import app.dao.FavoriteDao;
import app.dao.FavoriteDaoImpl;
import app.dao.HistoryDao;
import app.dao.HistoryDaoImpl;
import app.dao.MovieDao;
import app.dao.MovieDao2;
import app.dao.MovieStatusDao;
import app.dao.MovieStatusDaoImpl;
import app.dao.ProgramDao;
import app.dao.ProgramDaoImpl;
import app.dao.ProviderDao;
import app.dao.ReminderDao;
import app.dao.ReminderDaoImpl;
import app.dao.SearchDaoImpl;
import app.dao.SeriesDao;
import app.dao.SeriesDaoImpl;
import app.dao.SeriesStatusDao;
import app.dao.SeriesStatusDaoImpl;

/**
 * Concrete database built on DPDatabase: it creates and checks ten tables and hands out one lazily
 * built DAO instance per accessor.
 */
public final class DPDatabase_Impl extends DPDatabase {
    // Constant read in onCreate; it has no other use.
    public static final int CREATE_MARKER;
    /**
     * The DAO fields are volatile so the unlocked null check in each accessor sees a fully built
     * instance published by another thread.
     */
    public volatile CategoryDaoImpl _categoryDao;
    public volatile ChannelDaoImpl _channelDao;
    public volatile FavoriteDaoImpl _favoriteDao;
    public volatile HistoryDaoImpl _historyDao;
    public volatile MovieDao2 _movieDao;
    public volatile MovieStatusDaoImpl _movieStatusDao;
    public volatile ProgramDaoImpl _programDao;
    public volatile ReminderDaoImpl _reminderDao;
    public volatile SearchDaoImpl _searchDao;
    public volatile SeriesDaoImpl _seriesDao;
    public volatile SeriesStatusDaoImpl _seriesStatusDao;

    static {
        CREATE_MARKER = 0;
    }

    @Override
    public o1.c_2 createOpenHelper(j1.i_2 databaseConfiguration) {
        w_2 callback = new w_2(databaseConfiguration, new w_2.a_2(9) {
            @Override
            public void createAllTables(o1.b_2 supportSQLiteDatabase) {
                // Every CREATE uses IF NOT EXISTS, so running this again on a partly built
                // database skips the tables that already exist instead of failing.
                supportSQLiteDatabase.i("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `categoryType` TEXT NOT NULL, `categoryOrder` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
                supportSQLiteDatabase.i("CREATE TABLE IF NOT EXISTS `Channel` (`streamId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT NOT NULL, `streamIcon` TEXT, `added` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `epgChannelId` TEXT, `tvArchive` INTEGER NOT NULL, `tvArchiveDuration` INTEGER NOT NULL, PRIMARY KEY(`streamId`))");
                supportSQLiteDatabase.i("CREATE TABLE IF NOT EXISTS `Movie` (`streamId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT, `streamIcon` TEXT, `rating` TEXT, `added` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `containerExtension` TEXT, PRIMARY KEY(`streamId`))");
                supportSQLiteDatabase.i("CREATE TABLE IF NOT EXISTS `Program` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT NOT NULL, `channelId` TEXT, `startTimestamp` INTEGER NOT NULL, `stopTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The channelId index on Program is also listed in the Program check in
                // onValidateSchema. Dropping or renaming it in one place and not the other makes
                // validation fail.
                supportSQLiteDatabase.i("CREATE INDEX IF NOT EXISTS `index_Program_channelId` ON `Program` (`channelId`)");
                supportSQLiteDatabase.i("CREATE TABLE IF NOT EXISTS `Series` (`num` INTEGER NOT NULL, `name` TEXT NOT NULL, `seriesId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `youtubeTrailer` TEXT, `episodeRunTime` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
                supportSQLiteDatabase.i("CREATE TABLE IF NOT EXISTS `Favorite` (`type` TEXT NOT NULL, `reference` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `order` INTEGER NOT NULL, `removed` INTEGER NOT NULL, PRIMARY KEY(`type`, `reference`))");
                supportSQLiteDatabase.i("CREATE TABLE IF NOT EXISTS `MovieStatus` (`movieId` INTEGER NOT NULL, `status` TEXT NOT NULL, `position` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`movieId`))");
                supportSQLiteDatabase.i("CREATE TABLE IF NOT EXISTS `SeriesStatus` (`seriesId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `status` TEXT NOT NULL, `position` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`seriesId`, `episodeId`))");
                supportSQLiteDatabase.i("CREATE TABLE IF NOT EXISTS `Reminder` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT NOT NULL, `channelId` INTEGER NOT NULL, `channelTitle` TEXT NOT NULL, `startTimestamp` INTEGER NOT NULL, `stopTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.i("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `watched` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
                // The master table holds one row under id 42. INSERT OR REPLACE overwrites that
                // row rather than adding a second one.
                supportSQLiteDatabase.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This string must equal the first hash passed at the end of the callback
                // constructor. If any CREATE statement changes, both must change together, or an
                // existing database will not match the expected identity.
                supportSQLiteDatabase.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a238279d0f695617f0f7840bc08f8ec')");
            }

            @Override
            public void dropAllTables(o1.b_2 supportSQLiteDatabase) {
                // The DROP list must cover the same ten tables that createAllTables builds, or a
                // leftover table survives a rebuild.
                supportSQLiteDatabase.i("DROP TABLE IF EXISTS `Category`");
                supportSQLiteDatabase.i("DROP TABLE IF EXISTS `Channel`");
                supportSQLiteDatabase.i("DROP TABLE IF EXISTS `Movie`");
                supportSQLiteDatabase.i("DROP TABLE IF EXISTS `Program`");
                supportSQLiteDatabase.i("DROP TABLE IF EXISTS `Series`");
                supportSQLiteDatabase.i("DROP TABLE IF EXISTS `Favorite`");
                supportSQLiteDatabase.i("DROP TABLE IF EXISTS `MovieStatus`");
                supportSQLiteDatabase.i("DROP TABLE IF EXISTS `SeriesStatus`");
                supportSQLiteDatabase.i("DROP TABLE IF EXISTS `Reminder`");
                supportSQLiteDatabase.i("DROP TABLE IF EXISTS `History`");
                // Registered callbacks run only after all ten tables are gone. A null callback
                // list skips the loop without error.
                if (DPDatabase_Impl.this.mCallbacks != null) {
                    int size = DPDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        DPDatabase_Impl.this.mCallbacks.get(i).a(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(o1.b_2 supportSQLiteDatabase) {
                // The marker is read but never used. The loop below calls only getClass on each
                // callback, so onCreate has no effect on the tables.
                int marker = DPDatabase_Impl.CREATE_MARKER;
                if (DPDatabase_Impl.this.mCallbacks != null) {
                    int size = DPDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        DPDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(o1.b_2 supportSQLiteDatabase) {
                // mDatabase is set before the invalidation tracker starts and before the callbacks
                // run, so both already see the open database.
                DPDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                DPDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (DPDatabase_Impl.this.mCallbacks != null) {
                    int size = DPDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        DPDatabase_Impl.this.mCallbacks.get(i).b(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(o1.b_2 supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(o1.b_2 supportSQLiteDatabase) {
                // Runs before any migration step. onPostMigrate is empty, so nothing runs after
                // migration from here.
                m1.c_2.a(supportSQLiteDatabase);
            }

            @Override
            public w_2.b_2 onValidateSchema(o1.b_2 supportSQLiteDatabase) {
                // Each block builds the expected column map and compares it with what is read from
                // the open database. The first mismatch returns a failed result naming that table
                // with both descriptions, and the later tables are not checked. The map capacity
                // equals that table's column count: 6 here, 10 for Channel, 14 for Series.
                HashMap hashMap = new HashMap(6);
                // The first argument is the column's place in the primary key, with 0 for a
                // non-key column, and the last flag repeats its NOT NULL. Each entry must agree
                // with the matching CREATE statement.
                hashMap.put("categoryId", new m1.d_2.a_2(1, 1, "categoryId", "INTEGER", null, true));
                hashMap.put("categoryName", new m1.d_2.a_2(0, 1, "categoryName", "TEXT", null, true));
                hashMap.put("parentId", new m1.d_2.a_2(0, 1, "parentId", "INTEGER", null, true));
                hashMap.put("locked", new m1.d_2.a_2(0, 1, "locked", "INTEGER", null, true));
                hashMap.put("categoryType", new m1.d_2.a_2(0, 1, "categoryType", "TEXT", null, true));
                hashMap.put("categoryOrder", new m1.d_2.a_2(0, 1, "categoryOrder", "INTEGER", null, true));
                m1.d_2 tableInfo = new m1.d_2("Category", hashMap, new HashSet(0), new HashSet(0));
                m1.d_2 read = m1.d_2.a(supportSQLiteDatabase, "Category");
                if (!tableInfo.equals(read)) {
                    return new w_2.b_2("Category(com.welbera.dataprovider.models.Category).\n Expected:\n" + tableInfo + "\n Found:\n" + read, false);
                }
                HashMap hashMap2 = new HashMap(10);
                hashMap2.put("streamId", new m1.d_2.a_2(1, 1, "streamId", "INTEGER", null, true));
                hashMap2.put("num", new m1.d_2.a_2(0, 1, "num", "INTEGER", null, true));
                hashMap2.put("name", new m1.d_2.a_2(0, 1, "name", "TEXT", null, false));
                hashMap2.put("streamType", new m1.d_2.a_2(0, 1, "streamType", "TEXT", null, true));
                hashMap2.put("streamIcon", new m1.d_2.a_2(0, 1, "streamIcon", "TEXT", null, false));
                hashMap2.put("added", new m1.d_2.a_2(0, 1, "added", "INTEGER", null, true));
                hashMap2.put("categoryId", new m1.d_2.a_2(0, 1, "categoryId", "INTEGER", null, true));
                hashMap2.put("epgChannelId", new m1.d_2.a_2(0, 1, "epgChannelId", "TEXT", null, false));
                hashMap2.put("tvArchive", new m1.d_2.a_2(0, 1, "tvArchive", "INTEGER", null, true));
                hashMap2.put("tvArchiveDuration", new m1.d_2.a_2(0, 1, "tvArchiveDuration", "INTEGER", null, true));
                m1.d_2 tableInfo2 = new m1.d_2("Channel", hashMap2, new HashSet(0), new HashSet(0));
                m1.d_2 read2 = m1.d_2.a(supportSQLiteDatabase, "Channel");
                if (!tableInfo2.equals(read2)) {
                    return new w_2.b_2("Channel(com.welbera.dataprovider.models.Channel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2, false);
                }
                HashMap hashMap3 = new HashMap(9);
                hashMap3.put("streamId", new m1.d_2.a_2(1, 1, "streamId", "INTEGER", null, true));
                hashMap3.put("num", new m1.d_2.a_2(0, 1, "num", "INTEGER", null, true));
                hashMap3.put("name", new m1.d_2.a_2(0, 1, "name", "TEXT", null, false));
                hashMap3.put("streamType", new m1.d_2.a_2(0, 1, "streamType", "TEXT", null, false));
                hashMap3.put("streamIcon", new m1.d_2.a_2(0, 1, "streamIcon", "TEXT", null, false));
                hashMap3.put("rating", new m1.d_2.a_2(0, 1, "rating", "TEXT", null, false));
                hashMap3.put("added", new m1.d_2.a_2(0, 1, "added", "INTEGER", null, true));
                hashMap3.put("categoryId", new m1.d_2.a_2(0, 1, "categoryId", "INTEGER", null, true));
                hashMap3.put("containerExtension", new m1.d_2.a_2(0, 1, "containerExtension", "TEXT", null, false));
                m1.d_2 tableInfo3 = new m1.d_2("Movie", hashMap3, new HashSet(0), new HashSet(0));
                m1.d_2 read3 = m1.d_2.a(supportSQLiteDatabase, "Movie");
                if (!tableInfo3.equals(read3)) {
                    return new w_2.b_2("Movie(com.welbera.dataprovider.models.Movie).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3, false);
                }
                HashMap hashMap4 = new HashMap(6);
                hashMap4.put("id", new m1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                hashMap4.put("title", new m1.d_2.a_2(0, 1, "title", "TEXT", null, false));
                hashMap4.put("description", new m1.d_2.a_2(0, 1, "description", "TEXT", null, true));
                hashMap4.put("channelId", new m1.d_2.a_2(0, 1, "channelId", "TEXT", null, false));
                hashMap4.put("startTimestamp", new m1.d_2.a_2(0, 1, "startTimestamp", "INTEGER", null, true));
                hashMap4.put("stopTimestamp", new m1.d_2.a_2(0, 1, "stopTimestamp", "INTEGER", null, true));
                // Program is the only table whose expected index set is not empty. The entry must
                // match the CREATE INDEX above in name, its non-unique flag, the single column and
                // ASC order.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new m1.d_2.d_3("index_Program_channelId", false, Arrays.asList("channelId"), Arrays.asList("ASC")));
                m1.d_2 tableInfo4 = new m1.d_2("Program", hashMap4, hashSet, hashSet2);
                m1.d_2 read4 = m1.d_2.a(supportSQLiteDatabase, "Program");
                if (!tableInfo4.equals(read4)) {
                    return new w_2.b_2("Program(com.welbera.dataprovider.models.Program).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4, false);
                }
                HashMap hashMap5 = new HashMap(14);
                hashMap5.put("num", new m1.d_2.a_2(0, 1, "num", "INTEGER", null, true));
                hashMap5.put("name", new m1.d_2.a_2(0, 1, "name", "TEXT", null, true));
                hashMap5.put("seriesId", new m1.d_2.a_2(1, 1, "seriesId", "INTEGER", null, true));
                hashMap5.put("cover", new m1.d_2.a_2(0, 1, "cover", "TEXT", null, false));
                hashMap5.put("plot", new m1.d_2.a_2(0, 1, "plot", "TEXT", null, false));
                hashMap5.put("cast", new m1.d_2.a_2(0, 1, "cast", "TEXT", null, false));
                hashMap5.put("director", new m1.d_2.a_2(0, 1, "director", "TEXT", null, false));
                hashMap5.put("genre", new m1.d_2.a_2(0, 1, "genre", "TEXT", null, false));
                hashMap5.put("releaseDate", new m1.d_2.a_2(0, 1, "releaseDate", "TEXT", null, false));
                hashMap5.put("lastModified", new m1.d_2.a_2(0, 1, "lastModified", "INTEGER", null, true));
                hashMap5.put("rating", new m1.d_2.a_2(0, 1, "rating", "INTEGER", null, true));
                hashMap5.put("categoryId", new m1.d_2.a_2(0, 1, "categoryId", "INTEGER", null, true));
                hashMap5.put("youtubeTrailer", new m1.d_2.a_2(0, 1, "youtubeTrailer", "TEXT", null, false));
                hashMap5.put("episodeRunTime", new m1.d_2.a_2(0, 1, "episodeRunTime", "INTEGER", null, true));
                m1.d_2 tableInfo5 = new m1.d_2("Series", hashMap5, new HashSet(0), new HashSet(0));
                m1.d_2 read5 = m1.d_2.a(supportSQLiteDatabase, "Series");
                if (!tableInfo5.equals(read5)) {
                    return new w_2.b_2("Series(com.welbera.dataprovider.models.Series).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5, false);
                }
                HashMap hashMap6 = new HashMap(6);
                // Favorite has a two-column key: type is part 1 and reference part 2, matching
                // PRIMARY KEY(`type`, `reference`). Swapping the numbers breaks the comparison.
                hashMap6.put("type", new m1.d_2.a_2(1, 1, "type", "TEXT", null, true));
                hashMap6.put("reference", new m1.d_2.a_2(2, 1, "reference", "INTEGER", null, true));
                hashMap6.put("createdAt", new m1.d_2.a_2(0, 1, "createdAt", "INTEGER", null, true));
                hashMap6.put("updatedAt", new m1.d_2.a_2(0, 1, "updatedAt", "INTEGER", null, true));
                hashMap6.put("order", new m1.d_2.a_2(0, 1, "order", "INTEGER", null, true));
                hashMap6.put("removed", new m1.d_2.a_2(0, 1, "removed", "INTEGER", null, true));
                m1.d_2 tableInfo6 = new m1.d_2("Favorite", hashMap6, new HashSet(0), new HashSet(0));
                m1.d_2 read6 = m1.d_2.a(supportSQLiteDatabase, "Favorite");
                if (!tableInfo6.equals(read6)) {
                    return new w_2.b_2("Favorite(com.welbera.dataprovider.models.Favorite).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6, false);
                }
                HashMap hashMap7 = new HashMap(5);
                hashMap7.put("movieId", new m1.d_2.a_2(1, 1, "movieId", "INTEGER", null, true));
                hashMap7.put("status", new m1.d_2.a_2(0, 1, "status", "TEXT", null, true));
                hashMap7.put("position", new m1.d_2.a_2(0, 1, "position", "INTEGER", null, true));
                hashMap7.put("createdAt", new m1.d_2.a_2(0, 1, "createdAt", "INTEGER", null, true));
                hashMap7.put("updatedAt", new m1.d_2.a_2(0, 1, "updatedAt", "INTEGER", null, true));
                m1.d_2 tableInfo7 = new m1.d_2("MovieStatus", hashMap7, new HashSet(0), new HashSet(0));
                m1.d_2 read7 = m1.d_2.a(supportSQLiteDatabase, "MovieStatus");
                if (!tableInfo7.equals(read7)) {
                    return new w_2.b_2("MovieStatus(com.welbera.dataprovider.models.MovieStatus).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7, false);
                }
                HashMap hashMap8 = new HashMap(6);
                // seriesId and episodeId form the composite key in that order, matching the
                // SeriesStatus CREATE statement.
                hashMap8.put("seriesId", new m1.d_2.a_2(1, 1, "seriesId", "INTEGER", null, true));
                hashMap8.put("episodeId", new m1.d_2.a_2(2, 1, "episodeId", "INTEGER", null, true));
                hashMap8.put("status", new m1.d_2.a_2(0, 1, "status", "TEXT", null, true));
                hashMap8.put("position", new m1.d_2.a_2(0, 1, "position", "INTEGER", null, true));
                hashMap8.put("createdAt", new m1.d_2.a_2(0, 1, "createdAt", "INTEGER", null, true));
                hashMap8.put("updatedAt", new m1.d_2.a_2(0, 1, "updatedAt", "INTEGER", null, true));
                m1.d_2 tableInfo8 = new m1.d_2("SeriesStatus", hashMap8, new HashSet(0), new HashSet(0));
                m1.d_2 read8 = m1.d_2.a(supportSQLiteDatabase, "SeriesStatus");
                if (!tableInfo8.equals(read8)) {
                    return new w_2.b_2("SeriesStatus(com.welbera.dataprovider.models.SeriesStatus).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8, false);
                }
                HashMap hashMap9 = new HashMap(7);
                hashMap9.put("id", new m1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                hashMap9.put("title", new m1.d_2.a_2(0, 1, "title", "TEXT", null, false));
                hashMap9.put("description", new m1.d_2.a_2(0, 1, "description", "TEXT", null, true));
                hashMap9.put("channelId", new m1.d_2.a_2(0, 1, "channelId", "INTEGER", null, true));
                hashMap9.put("channelTitle", new m1.d_2.a_2(0, 1, "channelTitle", "TEXT", null, true));
                hashMap9.put("startTimestamp", new m1.d_2.a_2(0, 1, "startTimestamp", "INTEGER", null, true));
                hashMap9.put("stopTimestamp", new m1.d_2.a_2(0, 1, "stopTimestamp", "INTEGER", null, true));
                m1.d_2 tableInfo9 = new m1.d_2("Reminder", hashMap9, new HashSet(0), new HashSet(0));
                m1.d_2 read9 = m1.d_2.a(supportSQLiteDatabase, "Reminder");
                if (!tableInfo9.equals(read9)) {
                    return new w_2.b_2("Reminder(com.welbera.dataprovider.models.Reminder).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9, false);
                }
                HashMap hashMap10 = new HashMap(5);
                // History is keyed by (id, type), so the same id may appear once per type.
                hashMap10.put("id", new m1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                hashMap10.put("type", new m1.d_2.a_2(2, 1, "type", "TEXT", null, true));
                hashMap10.put("title", new m1.d_2.a_2(0, 1, "title", "TEXT", null, true));
                hashMap10.put("cover", new m1.d_2.a_2(0, 1, "cover", "TEXT", null, true));
                hashMap10.put("watched", new m1.d_2.a_2(0, 1, "watched", "INTEGER", null, true));
                m1.d_2 tableInfo10 = new m1.d_2("History", hashMap10, new HashSet(0), new HashSet(0));
                m1.d_2 read10 = m1.d_2.a(supportSQLiteDatabase, "History");
                if (!tableInfo10.equals(read10)) {
                    return new w_2.b_2("History(com.welbera.dataprovider.models.History).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10, false);
                }
                // This point is reached only when all ten tables matched.
                return new w_2.b_2(null, true);
            }
        }, "0a238279d0f695617f0f7840bc08f8ec", "8034735d3408105199b101a0ca735662");
        // The context is checked only after the callback is built. A null context throws
        // IllegalArgumentException before any helper is created.
        Context context = databaseConfiguration.b;
        String name = databaseConfiguration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The last argument is false. The built helper comes from the factory held in the
        // configuration.
        o1.c_2.b_2 configuration = new o1.c_2.b_2(context, name, callback, false);
        return databaseConfiguration.a.a(configuration);
    }

    @Override
    public CategoryDao categoryDao() {
        CategoryDaoImpl categoryDaoImpl;
        // Double-checked lazy creation. The unlocked read returns fast once the field is set. The
        // second check under the lock keeps two threads from each building an instance. Every
        // accessor below follows this pattern.
        if (this._categoryDao != null) {
            return this._categoryDao;
        }
        synchronized (this) {
            try {
                if (this._categoryDao == null) {
                    this._categoryDao = new CategoryDaoImpl(this);
                }
                categoryDaoImpl = this._categoryDao;
            } catch (Throwable th) {
                // The catch only rethrows, so any failure in the constructor reaches the caller
                // unchanged and leaves the field null.
                throw th;
            }
        }
        return categoryDaoImpl;
    }

    @Override
    public ChannelDao channelDao() {
        ChannelDaoImpl channelDaoImpl;
        if (this._channelDao != null) {
            return this._channelDao;
        }
        synchronized (this) {
            try {
                if (this._channelDao == null) {
                    this._channelDao = new ChannelDaoImpl(this);
                }
                channelDaoImpl = this._channelDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return channelDaoImpl;
    }

    @Override
    public void clearAllTables() {
        // Calling this on the main thread is rejected before any table is touched.
        super.assertNotMainThread();
        o1.b_2 writableDatabase = super.getOpenHelper().B();
        try {
            // All ten DELETEs share one transaction, so a failure partway through rolls back every
            // table and leaves none half cleared.
            super.beginTransaction();
            writableDatabase.i("DELETE FROM `Category`");
            writableDatabase.i("DELETE FROM `Channel`");
            writableDatabase.i("DELETE FROM `Movie`");
            writableDatabase.i("DELETE FROM `Program`");
            writableDatabase.i("DELETE FROM `Series`");
            writableDatabase.i("DELETE FROM `Favorite`");
            writableDatabase.i("DELETE FROM `MovieStatus`");
            writableDatabase.i("DELETE FROM `SeriesStatus`");
            writableDatabase.i("DELETE FROM `Reminder`");
            writableDatabase.i("DELETE FROM `History`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.C("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when this check on the writable database returns false. Otherwise
            // the freed space is not reclaimed here.
            if (!writableDatabase.R()) {
                writableDatabase.i("VACUUM");
            }
        }
    }

    @Override
    public MovieStatusDao convertMovieStatus() {
        MovieStatusDaoImpl movieStatusDaoImpl;
        if (this._movieStatusDao != null) {
            return this._movieStatusDao;
        }
        synchronized (this) {
            try {
                if (this._movieStatusDao == null) {
                    this._movieStatusDao = new MovieStatusDaoImpl(this);
                }
                movieStatusDaoImpl = this._movieStatusDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return movieStatusDaoImpl;
    }

    @Override
    public androidx.room.c_2 createInvalidationTracker() {
        // The tracker watches exactly these ten table names, with no views or shadow tables. A new
        // table needs adding here, or its changes will not reach observers.
        return new androidx.room.c_2(this, new HashMap(0), new HashMap(0), "Category", "Channel", "Movie", "Program", "Series", "Favorite", "MovieStatus", "SeriesStatus", "Reminder", "History");
    }

    @Override
    public FavoriteDao epgDao() {
        FavoriteDaoImpl favoriteDaoImpl;
        if (this._favoriteDao != null) {
            return this._favoriteDao;
        }
        synchronized (this) {
            try {
                if (this._favoriteDao == null) {
                    this._favoriteDao = new FavoriteDaoImpl(this);
                }
                favoriteDaoImpl = this._favoriteDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return favoriteDaoImpl;
    }

    @Override
    public HistoryDao favoriteDao() {
        HistoryDaoImpl historyDaoImpl;
        if (this._historyDao != null) {
            return this._historyDao;
        }
        synchronized (this) {
            try {
                if (this._historyDao == null) {
                    this._historyDao = new HistoryDaoImpl(this);
                }
                historyDaoImpl = this._historyDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return historyDaoImpl;
    }

    @Override
    public SeriesStatusDao getAnalyticsDao() {
        SeriesStatusDaoImpl seriesStatusDaoImpl;
        if (this._seriesStatusDao != null) {
            return this._seriesStatusDao;
        }
        synchronized (this) {
            try {
                if (this._seriesStatusDao == null) {
                    this._seriesStatusDao = new SeriesStatusDaoImpl(this);
                }
                seriesStatusDaoImpl = this._seriesStatusDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return seriesStatusDaoImpl;
    }

    @Override
    public SeriesDao getDownloadDao() {
        SeriesDaoImpl seriesDaoImpl;
        if (this._seriesDao != null) {
            return this._seriesDao;
        }
        synchronized (this) {
            try {
                if (this._seriesDao == null) {
                    this._seriesDao = new SeriesDaoImpl(this);
                }
                seriesDaoImpl = this._seriesDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return seriesDaoImpl;
    }

    @Override
    public ProviderDao getUserDao() {
        SearchDaoImpl searchDaoImpl;
        if (this._searchDao != null) {
            return this._searchDao;
        }
        synchronized (this) {
            try {
                if (this._searchDao == null) {
                    this._searchDao = new SearchDaoImpl(this);
                }
                searchDaoImpl = this._searchDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return searchDaoImpl;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface maps to an empty list, so none of them needs a type converter. A DAO
        // that starts using one needs its converter listed here.
        HashMap converters = new HashMap();
        converters.put(CategoryDao.class, Collections.emptyList());
        converters.put(ChannelDao.class, Collections.emptyList());
        converters.put(MovieDao.class, Collections.emptyList());
        converters.put(ProgramDao.class, Collections.emptyList());
        converters.put(SeriesDao.class, Collections.emptyList());
        converters.put(HistoryDao.class, Collections.emptyList());
        converters.put(ProviderDao.class, Collections.emptyList());
        converters.put(FavoriteDao.class, Collections.emptyList());
        converters.put(MovieStatusDao.class, Collections.emptyList());
        converters.put(SeriesStatusDao.class, Collections.emptyList());
        converters.put(ReminderDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public ProgramDao programDao() {
        ProgramDaoImpl programDaoImpl;
        if (this._programDao != null) {
            return this._programDao;
        }
        synchronized (this) {
            try {
                if (this._programDao == null) {
                    this._programDao = new ProgramDaoImpl(this);
                }
                programDaoImpl = this._programDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return programDaoImpl;
    }

    @Override
    public ReminderDao reminderDao() {
        ReminderDaoImpl reminderDaoImpl;
        if (this._reminderDao != null) {
            return this._reminderDao;
        }
        synchronized (this) {
            try {
                if (this._reminderDao == null) {
                    this._reminderDao = new ReminderDaoImpl(this);
                }
                reminderDaoImpl = this._reminderDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return reminderDaoImpl;
    }

    @Override
    public MovieDao userDao() {
        MovieDao2 movieDao2;
        if (this._movieDao != null) {
            return this._movieDao;
        }
        synchronized (this) {
            try {
                if (this._movieDao == null) {
                    this._movieDao = new MovieDao2(this);
                }
                movieDao2 = this._movieDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return movieDao2;
    }

    @Override
    public List<k1.b_2> getAutoMigrations(Map<Class<? extends k1.a_2>, k1.a_2> map) {
        // No automatic migrations exist. The map argument is ignored and the returned list is
        // always empty.
        return Arrays.asList(new k1.b_2[0]);
    }

    @Override
    public Set<Class<? extends k1.a_2>> getRequiredAutoMigrationSpecs() {
        // No migration specs are required, so this always returns a new empty set.
        return new HashSet();
    }
}
