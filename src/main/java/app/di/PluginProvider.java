package app.di;

import dagger.internal.Factory;

import plugin.Plugin;

public final class PluginProvider implements Factory<Plugin> {
    @Override
    public final Plugin get() {
        return new Plugin(null);
    }

    public static final class InstanceHolder {
        public static final PluginProvider INSTANCE = new PluginProvider();
    }
}
