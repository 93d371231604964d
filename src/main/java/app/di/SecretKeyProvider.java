/*
 * Builds an AES key spec from the UTF-8 bytes of StoragePaths.filesPath on each get(); the key
 * length is that byte count, and AES accepts only 16, 24 or 32 bytes.
 */
package app.di;

import dagger.internal.Factory;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

import app.data.settings.StoragePaths;

public final class SecretKeyProvider implements Factory<SecretKeySpec> {
    @Override
    public final SecretKeySpec get() {
        byte[] bytes = StoragePaths.filesPath.getBytes(StandardCharsets.UTF_8);
        return new SecretKeySpec(bytes, "AES");
    }

    public static final class InstanceHolder {
        public static final SecretKeyProvider INSTANCE = new SecretKeyProvider();
    }
}
