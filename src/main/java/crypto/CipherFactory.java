package crypto;

import android.app.Application;

import app.data.AesCipher;
import app.reminder.MainViewModel;
import app.repository.LiveDaoHolder;

import dagger.internal.Factory;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Provider;

/**
 * Switching provider over two upstream providers: id 0 builds the main screen's shared view model
 * from the application and the reminder store, id 15 the AesCipher from the IV and the key. T is
 * the type the id builds.
 */
public final class CipherFactory<T> implements Factory<T> {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;

    public CipherFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // The cast is unchecked, so a wrong T only fails where the caller uses the result.
        return (T) provide();
    }

    private Object provide() {
        // The id decides how both providers are cast, so the providers passed in must match it.
        // Any id but 0 or 15 throws AssertionError at get(), not at construction.
        switch (id) {
            case 0:
                return new MainViewModel((Application) firstProvider.get(), (LiveDaoHolder) secondProvider.get());
            case 15:
                return new AesCipher((IvParameterSpec) firstProvider.get(), (SecretKeySpec) secondProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
