package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import plugin.Plugin;

public final class ClientBuilderProvider implements Factory<OkHttpClient.Builder> {
    public final Provider<Plugin> pluginProvider;

    public ClientBuilderProvider(Provider<Plugin> pluginProvider) {
        this.pluginProvider = pluginProvider;
    }

    @Override
    public final OkHttpClient.Builder get() {
        Plugin plugin = pluginProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.eventListener(plugin);
        return builder;
    }
}
