package crypto;

import app.data.AesCipher;

import dagger.internal.Factory;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Provider;

/**
 * Switching provider over two upstream providers: id 15 builds the AesCipher from the IV and the
 * key.
 */
public final class CipherFactory implements Factory<Object> {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;

    public CipherFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 15:
                return new AesCipher((IvParameterSpec) firstProvider.get(), (SecretKeySpec) secondProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
