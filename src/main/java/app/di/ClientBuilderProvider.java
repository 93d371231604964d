/*
 * Creates a new OkHttp client builder on each get(), with the provided Bugsnag plugin installed as
 * its event listener, so calls from clients built from it emit their events to that plugin.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin;

public final class ClientBuilderProvider implements Factory<OkHttpClient.Builder> {
    public final Provider<BugsnagOkHttpPlugin> pluginProvider;

    public ClientBuilderProvider(Provider<BugsnagOkHttpPlugin> pluginProvider) {
        this.pluginProvider = pluginProvider;
    }

    @Override
    public final OkHttpClient.Builder get() {
        BugsnagOkHttpPlugin plugin = pluginProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.eventListener(plugin);
        return builder;
    }
}
