package repository;

import android.content.Context;

import androidx.room.Room;

import app.api.DecryptingInterceptor;
import app.dao.ChannelDao;
import app.dao.ProgramDao;
import app.data.AesCipher;
import app.data.AppPreferences;
import app.data.ThemeSettings;
import app.data.settings.AppSettings;
import app.repository.AppRepository;
import app.repository.ChannelRepository;

import com.google.gson.Gson;
import com.welbera.dataprovider.local.DPDatabase;
import com.welbera.dataprovider.models.ThemeManifest;

import dagger.internal.Factory;

import javax.inject.Provider;

import startup.StartViewModel;

/**
 * Switching provider over two upstream providers: id 17 builds the start screen's view model, id 18
 * opens the app's database, id 19 builds the interceptor that decrypts API responses, id 20 the
 * channel repository and id 22 the theme settings. T is the type the id builds.
 */
public final class RepositoryFactory<T> implements Factory<T> {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;

    public RepositoryFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) provide();
    }

    private Object provide() {
        // The id decides how both providers are cast, so the providers must match it. Any id not
        // listed, 21 included, throws AssertionError at get().
        switch (id) {
            case 17:
                return new StartViewModel((AppRepository) firstProvider.get(), (AppSettings) secondProvider.get());
            case 18:
                // With fallbackToDestructiveMigration, a schema version that has no migration
                // drops and recreates the tables, so the stored data is lost instead of the open
                // failing. Each get() builds a new database instance.
                return Room.databaseBuilder((Context) firstProvider.get(), DPDatabase.class, "dataprovider.db")
                        .fallbackToDestructiveMigration()
                        .build();
            case 19:
                return new DecryptingInterceptor((AesCipher) firstProvider.get(), (Gson) secondProvider.get());
            case 20:
                return new ChannelRepository((ChannelDao) firstProvider.get(), (ProgramDao) secondProvider.get());
            case 22:
                return new ThemeSettings((AppPreferences) firstProvider.get(), (ThemeManifest) secondProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
