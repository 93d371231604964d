/*
 * Parses StoragePaths.rootPath into an HttpUrl on each get(); HttpUrl.get throws
 * IllegalArgumentException when the string is not a valid http or https URL.
 */
package app.di;

import dagger.internal.Factory;

import okhttp3.HttpUrl;

import app.data.settings.StoragePaths;

public final class PreferencesProvider implements Factory<HttpUrl> {
    @Override
    public final HttpUrl get() {
        return HttpUrl.get(StoragePaths.rootPath);
    }

    public static final class InstanceHolder {
        public static final PreferencesProvider INSTANCE = new PreferencesProvider();
    }
}
