package repository;

import android.content.Context;

import androidx.room.Room;

import app.api.DecryptingInterceptor;
import app.data.AesCipher;

import com.google.gson.Gson;
import com.welbera.dataprovider.local.DPDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Switching provider over two upstream providers: id 18 opens the app's database, id 19 builds the
 * interceptor that decrypts API responses.
 */
public final class RepositoryFactory implements Factory<Object> {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;

    public RepositoryFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 18:
                return Room.databaseBuilder((Context) firstProvider.get(), DPDatabase.class, "dataprovider.db")
                        .fallbackToDestructiveMigration()
                        .build();
            case 19:
                return new DecryptingInterceptor((AesCipher) firstProvider.get(), (Gson) secondProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
