/*
 * Creates a Bugsnag OkHttp plugin with a null client argument on each get(); AppComponentImpl
 * memoizes it, so ClientBuilderProvider and the application share one.
 */
package app.di;

import dagger.internal.Factory;

import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin;

public final class PluginProvider implements Factory<BugsnagOkHttpPlugin> {
    @Override
    public final BugsnagOkHttpPlugin get() {
        return new BugsnagOkHttpPlugin(null);
    }

    public static final class InstanceHolder {
        public static final PluginProvider INSTANCE = new PluginProvider();
    }
}
