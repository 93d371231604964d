package com.welbera.dataprovider.local;

import androidx.room.RoomDatabase;

import app.dao.CategoryDao;
import app.dao.ChannelDao;
import app.dao.FavoriteDao;
import app.dao.HistoryDao;
import app.dao.MovieDao;
import app.dao.MovieStatusDao;
import app.dao.ProgramDao;
import app.dao.ProviderDao;
import app.dao.ReminderDao;
import app.dao.SeriesDao;
import app.dao.SeriesStatusDao;

import org.jetbrains.annotations.NotNull;

/**
 * Data Provider Application Database
 */
public abstract class DPDatabase extends RoomDatabase {
    /**
     * Room generates the bodies of these accessors. Callers must choose an accessor by its
     * declared return type, because the method names do not match the DAO types they return. For
     * example, channelDao() returns a CategoryDao.
     */
    abstract public @NotNull CategoryDao channelDao();
    abstract public @NotNull ChannelDao epgDao();
    abstract public @NotNull FavoriteDao playlistDao();
    abstract public @NotNull HistoryDao recordingDao();
    abstract public @NotNull MovieDao favoriteDao();
    abstract public @NotNull MovieStatusDao categoryDao();
    abstract public @NotNull ProgramDao seriesDao();
    abstract public @NotNull ReminderDao movieDao();
    abstract public @NotNull ProviderDao userDao();
    abstract public @NotNull SeriesDao downloadDao();
    abstract public @NotNull SeriesStatusDao analyticsDao();

}
