/*
 * Room database declaration exposing eleven abstract DAO accessors, covering channels, categories,
 * programs, movies, series, their status tables and user data such as favorites, history and
 * reminders. As an abstract class it cannot be constructed directly, so an instance has to come
 * from Room's database builder.
 */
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
     * Room generates the bodies of these accessors, each named after the DAO it returns.
     */
    abstract public @NotNull CategoryDao categoryDao();
    abstract public @NotNull ChannelDao channelDao();
    abstract public @NotNull FavoriteDao favoriteDao();
    abstract public @NotNull HistoryDao historyDao();
    abstract public @NotNull MovieDao movieDao();
    abstract public @NotNull MovieStatusDao movieStatusDao();
    abstract public @NotNull ProgramDao programDao();
    abstract public @NotNull ReminderDao reminderDao();
    /**
     * The accessor order here does not matter to Room, so new DAOs can be added at any position.
     */
    abstract public @NotNull ProviderDao providerDao();
    abstract public @NotNull SeriesDao seriesDao();
    abstract public @NotNull SeriesStatusDao seriesStatusDao();

}
