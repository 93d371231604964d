/*
 * Supplies StoragePaths.configPath as a string binding. Dagger's checkNotNullFromProvides throws
 * NullPointerException when the path is null, so a null never enters the graph.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.settings.StoragePaths;

public final class ConfigStringProvider implements Factory<String> {
    @Override
    public final String get() {
        String configPath = StoragePaths.configPath;
        Preconditions.checkNotNullFromProvides(configPath);
        return configPath;
    }

    public static final class InstanceHolder {
        public static final ConfigStringProvider INSTANCE = new ConfigStringProvider();
    }
}
