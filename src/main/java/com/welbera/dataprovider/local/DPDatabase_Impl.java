/*
 * Defines the Room database for the data provider. It creates, drops, validates and clears ten
 * SQLite tables: Category, Channel, Movie, Program, Series, Favorite, MovieStatus, SeriesStatus,
 * Reminder and History. It also hands out one lazily built DAO per accessor. createOpenHelper
 * wraps a RoomOpenHelper whose delegate, at schema version 9, runs createAllTables on a fresh
 * file, dropAllTables on a destructive migration, onValidateSchema after creation or migration,
 * and onOpen on every open. The table list is repeated in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so all five must change
 * together.
 */
package com.welbera.dataprovider.local;

import android.content.Context;

import androidx.room.RoomOpenHelper;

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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Supplies the pieces the Room runtime asks its database for: the open helper with the schema
 * callbacks, the invalidation tracker, the type-converter and auto-migration requirements, and the
 * DAO instances.
 */
public final class DPDatabase_Impl extends DPDatabase {
    // Constant read in onCreate; it has no other use.
    public static final int CREATE_MARKER;
    /**
     * Cached DAO instances, each null until its accessor first runs. They are volatile so that a
     * thread reading a non-null value outside the lock also sees the fully built object.
     */
    public volatile CategoryDaoImpl _categoryDao;
    public volatile ChannelDaoImpl _channelDao;
    public volatile FavoriteDaoImpl _favoriteDao;
    public volatile HistoryDaoImpl _historyDao;
    /**
     * Declared as MovieDao2 and handed out by movieDao() under the MovieDao type.
     */
    public volatile MovieDao2 _movieDao;
    public volatile MovieStatusDaoImpl _movieStatusDao;
    public volatile ProgramDaoImpl _programDao;
    public volatile ReminderDaoImpl _reminderDao;
    /**
     * Holds the SearchDaoImpl that providerDao() returns under the ProviderDao type.
     */
    public volatile SearchDaoImpl _searchDao;
    public volatile SeriesDaoImpl _seriesDao;
    public volatile SeriesStatusDaoImpl _seriesStatusDao;

    static {
        CREATE_MARKER = 0;
    }

    /**
     * Builds the SupportSQLiteOpenHelper through the factory held in the configuration. Room's
     * open path then calls the delegate methods below in response to create, upgrade and open
     * events.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 9 is the schema version. RoomOpenHelper compares it with the version stored in the
        // file to choose between creating, migrating or simply opening.
        RoomOpenHelper callback = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every statement uses IF NOT EXISTS, so rerunning over a partly built file leaves
                // existing tables alone. Each NOT NULL here must match a notNull flag in
                // onValidateSchema. For example, Category.categoryName is NOT NULL and is
                // validated with notNull true.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `categoryType` TEXT NOT NULL, `categoryOrder` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`streamId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT NOT NULL, `streamIcon` TEXT, `added` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `epgChannelId` TEXT, `tvArchive` INTEGER NOT NULL, `tvArchiveDuration` INTEGER NOT NULL, PRIMARY KEY(`streamId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Movie` (`streamId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT, `streamIcon` TEXT, `rating` TEXT, `added` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `containerExtension` TEXT, PRIMARY KEY(`streamId`))");
                // In Program, description is NOT NULL while title and channelId may be null.
                // onValidateSchema checks exactly this pattern.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Program` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT NOT NULL, `channelId` TEXT, `startTimestamp` INTEGER NOT NULL, `stopTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // This is the only secondary index. onValidateSchema expects it under this exact
                // name on channelId in ascending order, so renaming it here alone makes validation
                // fail.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_Program_channelId` ON `Program` (`channelId`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Series` (`num` INTEGER NOT NULL, `name` TEXT NOT NULL, `seriesId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `youtubeTrailer` TEXT, `episodeRunTime` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
                // The composite key makes a favorite unique per (type, reference) pair. The same
                // reference number can therefore be stored once under each type.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`type` TEXT NOT NULL, `reference` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `order` INTEGER NOT NULL, `removed` INTEGER NOT NULL, PRIMARY KEY(`type`, `reference`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MovieStatus` (`movieId` INTEGER NOT NULL, `status` TEXT NOT NULL, `position` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`movieId`))");
                // Holds one status row per (seriesId, episodeId) pair. MovieStatus, by contrast,
                // keys on movieId alone.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SeriesStatus` (`seriesId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `status` TEXT NOT NULL, `position` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`seriesId`, `episodeId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Reminder` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT NOT NULL, `channelId` INTEGER NOT NULL, `channelTitle` TEXT NOT NULL, `startTimestamp` INTEGER NOT NULL, `stopTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // History is also keyed on a pair, so the same id can appear once for each type
                // value.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `watched` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
                // room_master_table holds the schema identity string that RoomOpenHelper reads
                // back on later opens.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps exactly one row. The string written must
                // equal the first hash passed to RoomOpenHelper below, otherwise later opens
                // reject the file.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a238279d0f695617f0f7840bc08f8ec')");
            }

            // Called when RoomOpenHelper falls back to a destructive migration, after which it
            // rebuilds the schema with createAllTables. The Program index disappears together with
            // its table, because SQLite drops a table's indexes along with it.
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Category`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Channel`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Movie`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Program`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Series`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Favorite`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `MovieStatus`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SeriesStatus`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Reminder`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `History`");
                // mCallbacks is null when no callbacks were registered. Otherwise each callback's
                // onDestructiveMigration runs after all ten tables are gone and before the
                // rebuild.
                if (DPDatabase_Impl.this.mCallbacks != null) {
                    int size = DPDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        DPDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Runs after createAllTables on a new file. It reads CREATE_MARKER into a local and
            // touches each registered callback only with getClass(); no callback method is invoked
            // from here.
            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                int marker = DPDatabase_Impl.CREATE_MARKER;
                if (DPDatabase_Impl.this.mCallbacks != null) {
                    int size = DPDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        DPDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            // Runs on every open, after any create or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored first, so every later call made through this database
                // object, including from the callbacks below, uses the opened connection.
                DPDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // Prepares the invalidation tracker's bookkeeping on this connection before any
                // callback receives the database.
                DPDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (DPDatabase_Impl.this.mCallbacks != null) {
                    int size = DPDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback's onOpen receives the same connection that was just stored
                        // in mDatabase.
                        DPDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Left empty. None of the ten tables is a full-text table, so there are no sync
            // triggers to recreate after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Removes full-text sync triggers before migrations run, so a migration can alter
            // tables without those triggers firing. With no full-text tables here, it finds
            // nothing to drop.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Compares each table's expected layout with what is in the file, in the same order as
            // createAllTables. It returns a failed result naming the first table that differs, and
            // Room turns a failed result into an exception during open.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The capacity matches the column count, 6 for Category. Each Column gives name,
                // SQL type, notNull, primary-key position (0 means not in the key, 1 and up is the
                // place in the key), default value and origin.
                HashMap hashMap = new HashMap(6);
                hashMap.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("categoryType", new TableInfo.Column("categoryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("categoryOrder", new TableInfo.Column("categoryOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The two empty sets are the expected foreign keys and indices; Category has
                // neither.
                TableInfo tableInfo = new TableInfo("Category", hashMap, new HashSet(0), new HashSet(0));
                // Reads the live table's structure through SQLite. A missing table comes back with
                // no columns, so equals fails and validation stops here.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "Category");
                if (!tableInfo.equals(read)) {
                    // Returns at the first mismatch, so the tables after this one are not checked
                    // on that open. The message holds both layouts for comparison.
                    return new RoomOpenHelper.ValidationResult(false, "Category(com.welbera.dataprovider.models.Category).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(10);
                hashMap2.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Channel.streamType has notNull true, while Movie.streamType below has false. The
                // two tables share column names but not nullability, so copying a block from one
                // to the other breaks validation.
                hashMap2.put("streamType", new TableInfo.Column("streamType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("added", new TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo tableInfo2 = new TableInfo("Channel", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "Channel");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "Channel(com.welbera.dataprovider.models.Channel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(9);
                hashMap3.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap3.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Movie's streamType is nullable, matching the plain TEXT in its CREATE TABLE.
                hashMap3.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap3.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap3.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap3.put("added", new TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap3.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap3.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo tableInfo3 = new TableInfo("Movie", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "Movie");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "Movie(com.welbera.dataprovider.models.Movie).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(6);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap4.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap4.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap4.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap4.put("stopTimestamp", new TableInfo.Column("stopTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Program is the only table with a non-empty index set: it has no foreign keys and
                // one index.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                // The arguments are the index name, unique=false, the indexed columns and their
                // sort orders. They must line up with the CREATE INDEX statement, which lists only
                // channelId in its default ascending order.
                hashSet2.add(new TableInfo.Index("index_Program_channelId", false, Arrays.asList("channelId"), Arrays.asList("ASC")));
                TableInfo tableInfo4 = new TableInfo("Program", hashMap4, hashSet, hashSet2);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "Program");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "Program(com.welbera.dataprovider.models.Program).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // Series lists num first, but its key is seriesId at position 1. The order of puts
                // does not matter, because the map is keyed and compared by column name.
                HashMap hashMap5 = new HashMap(14);
                hashMap5.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap5.put("episodeRunTime", new TableInfo.Column("episodeRunTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo tableInfo5 = new TableInfo("Series", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "Series");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "Series(com.welbera.dataprovider.models.Series).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(6);
                // The key positions follow PRIMARY KEY(`type`, `reference`): type is 1 and
                // reference is 2. Swapping the numbers would no longer match the table as created.
                hashMap6.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap6.put("reference", new TableInfo.Column("reference", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap6.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap6.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap6.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap6.put("removed", new TableInfo.Column("removed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo tableInfo6 = new TableInfo("Favorite", hashMap6, new HashSet(0), new HashSet(0));
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "Favorite");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "Favorite(com.welbera.dataprovider.models.Favorite).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                HashMap hashMap7 = new HashMap(5);
                hashMap7.put("movieId", new TableInfo.Column("movieId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap7.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap7.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap7.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap7.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo tableInfo7 = new TableInfo("MovieStatus", hashMap7, new HashSet(0), new HashSet(0));
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "MovieStatus");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "MovieStatus(com.welbera.dataprovider.models.MovieStatus).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                HashMap hashMap8 = new HashMap(6);
                // As with Favorite, 1 and 2 record each column's place in PRIMARY KEY(`seriesId`,
                // `episodeId`).
                hashMap8.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap8.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap8.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap8.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap8.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap8.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo tableInfo8 = new TableInfo("SeriesStatus", hashMap8, new HashSet(0), new HashSet(0));
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "SeriesStatus");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "SeriesStatus(com.welbera.dataprovider.models.SeriesStatus).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                HashMap hashMap9 = new HashMap(7);
                hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap9.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap9.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Reminder.channelId is INTEGER NOT NULL, unlike Program.channelId, which is
                // nullable TEXT. Each must stay as declared in its own CREATE TABLE.
                hashMap9.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap9.put("channelTitle", new TableInfo.Column("channelTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap9.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap9.put("stopTimestamp", new TableInfo.Column("stopTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo tableInfo9 = new TableInfo("Reminder", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "Reminder");
                if (!tableInfo9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, "Reminder(com.welbera.dataprovider.models.Reminder).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                HashMap hashMap10 = new HashMap(5);
                // id and type are key positions 1 and 2, in the order of PRIMARY KEY(`id`,
                // `type`).
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap10.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap10.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap10.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap10.put("watched", new TableInfo.Column("watched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo tableInfo10 = new TableInfo("History", hashMap10, new HashSet(0), new HashSet(0));
                TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "History");
                if (!tableInfo10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, "History(com.welbera.dataprovider.models.History).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                // Reached only when all ten tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0a238279d0f695617f0f7840bc08f8ec", "8034735d3408105199b101a0ca735662");
        Context context = databaseConfiguration.context;
        String name = databaseConfiguration.name;
        // A null context fails here with IllegalArgumentException, before the factory is ever
        // called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The callback passed in is the RoomOpenHelper, so every create, upgrade and open event
        // reaches the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
        // The factory from the configuration chooses the concrete SQLite helper; this method only
        // supplies its configuration.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Uses double-checked lazy creation. The unlocked read returns the cached DAO once it is set,
     * and the locked re-check stops two threads that both saw null from each building their own.
     */
    @Override
    public CategoryDao categoryDao() {
        CategoryDaoImpl categoryDaoImpl;
        if (this._categoryDao != null) {
            return this._categoryDao;
        }
        // Locks on the database object, which is the same monitor every DAO accessor here uses.
        // Creating one DAO therefore briefly blocks creation of the others.
        synchronized (this) {
            try {
                if (this._categoryDao == null) {
                    this._categoryDao = new CategoryDaoImpl(this);
                }
                // Read back inside the lock, so the value returned is the one stored, whichever
                // thread built it.
                categoryDaoImpl = this._categoryDao;
            } catch (Throwable th) {
                // Rethrows unchanged. If the DAO constructor fails, the field stays null and the
                // next call tries again.
                throw th;
            }
        }
        return categoryDaoImpl;
    }

    /**
     * Same lazy, locked pattern as categoryDao, applied to the ChannelDaoImpl.
     */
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

    /**
     * Empties all ten tables in one transaction, then shrinks the file. The call must not run on
     * the main thread: assertNotMainThread throws there unless main-thread queries were allowed.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Starts the transaction through the database object rather than the raw connection,
            // so Room's transaction handling covers the deletes.
            super.beginTransaction();
            // DELETE without a WHERE clause removes every row but keeps the table definitions. The
            // schema and room_master_table are left unchanged.
            writableDatabase.execSQL("DELETE FROM `Category`");
            writableDatabase.execSQL("DELETE FROM `Channel`");
            writableDatabase.execSQL("DELETE FROM `Movie`");
            writableDatabase.execSQL("DELETE FROM `Program`");
            writableDatabase.execSQL("DELETE FROM `Series`");
            writableDatabase.execSQL("DELETE FROM `Favorite`");
            writableDatabase.execSQL("DELETE FROM `MovieStatus`");
            writableDatabase.execSQL("DELETE FROM `SeriesStatus`");
            writableDatabase.execSQL("DELETE FROM `Reminder`");
            writableDatabase.execSQL("DELETE FROM `History`");
            // If any DELETE throws, this line is skipped and endTransaction in the finally block
            // rolls back all ten deletes.
            super.setTransactionSuccessful();
        } finally {
            // The finally steps also run after a failed clear. The full checkpoint writes
            // write-ahead log pages into the main file, and its cursor is closed at once because
            // only the side effect is needed.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When clearAllTables is called within an
            // outer transaction, the file is therefore left unshrunk.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Same lazy, locked pattern, caching a MovieStatusDaoImpl.
     */
    @Override
    public MovieStatusDao movieStatusDao() {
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

    /**
     * The two empty maps mean there are no shadow tables and no views. The ten names are the
     * tables observers can watch, and a table left out here would never signal a change.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Category", "Channel", "Movie", "Program", "Series", "Favorite", "MovieStatus", "SeriesStatus", "Reminder", "History");
    }

    /**
     * Same lazy, locked pattern, caching a FavoriteDaoImpl.
     */
    @Override
    public FavoriteDao favoriteDao() {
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

    /**
     * Same lazy, locked pattern, caching a HistoryDaoImpl.
     */
    @Override
    public HistoryDao historyDao() {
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

    /**
     * Same lazy, locked pattern, caching a SeriesStatusDaoImpl.
     */
    @Override
    public SeriesStatusDao seriesStatusDao() {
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

    /**
     * Same lazy, locked pattern, caching a SeriesDaoImpl.
     */
    @Override
    public SeriesDao seriesDao() {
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

    /**
     * Builds and caches a SearchDaoImpl in _searchDao and returns it as the ProviderDao.
     */
    @Override
    public ProviderDao providerDao() {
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

    /**
     * Maps each of the eleven DAO interfaces to an empty list, so none of them needs a type
     * converter supplied when the database is built.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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

    /**
     * Same lazy, locked pattern, caching a ProgramDaoImpl.
     */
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

    /**
     * Same lazy, locked pattern, caching a ReminderDaoImpl.
     */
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

    /**
     * Caches a MovieDao2 in _movieDao; callers see only the MovieDao type.
     */
    @Override
    public MovieDao movieDao() {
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

    /**
     * No auto-migrations are declared, so the spec map is not read and the list is empty. Moving
     * between schema versions depends on the migrations held in the DatabaseConfiguration.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Empty because no auto-migration needs a spec class.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
