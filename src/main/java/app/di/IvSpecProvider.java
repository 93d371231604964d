/*
 * Builds a cipher IV from the UTF-8 bytes of StoragePaths.cachePath on each get(), so the IV
 * length is that string's byte count; AES modes that take an IV need exactly 16 bytes.
 */
package app.di;

import dagger.internal.Factory;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.IvParameterSpec;

import app.data.settings.StoragePaths;

public final class IvSpecProvider implements Factory<IvParameterSpec> {
    @Override
    public final IvParameterSpec get() {
        byte[] bytes = StoragePaths.cachePath.getBytes(StandardCharsets.UTF_8);
        return new IvParameterSpec(bytes);
    }

    public static final class InstanceHolder {
        public static final IvSpecProvider INSTANCE = new IvSpecProvider();
    }
}
