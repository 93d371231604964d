/*
 * Sets up app-wide services when the process starts. A lazily built AppComponent2 supplies the
 * dependencies. onCreate injects the theme settings, style-attribute interceptor, OkHttp plugin
 * and worker factory into the public fields. It then uses them in a fixed order: theme resources
 * on a shared ThemedContextWrapper, a ViewPump with the interceptor, Bugsnag with the plugin, and
 * finally WorkManager with the worker factory. attachBaseContext runs before onCreate and installs
 * MultiDex.
 */
package com.welbera.androidiptv.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Client;
import com.bugsnag.android.ManifestConfigLoader;
import com.bugsnag.android.ConfigInternal;

import io.github.inflationx.viewpump.ViewPump;

import app.di.AppComponent;
import di.AppComponent2;

import com.bugsnag.android.Configuration;

import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin;

import java.io.File;
import java.util.HashSet;

import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import app.data.ThemeSettings;

import app.theme.StyleAttrInflater;
import app.theme.ThemedContextWrapper;
import app.theme.ThemedResources;

import app.data.settings.StoragePaths;

import kotlin.jvm.functions.Function0;

import workers.AppWorkerFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.work.WorkManager;

public final class IPTVApplication extends Application {

    /**
     * Filled by inject in onCreate; onCreate throws if this field or any of the next three is
     * still null when it reads them.
     */
    public ThemeSettings configSelector;
    public StyleAttrInflater themeInterceptor;
    public AppWorkerFactory workerFactory;
    public BugsnagOkHttpPlugin bsOkHttpPlugin;

    /**
     * Built from IPTVApplication.this on the first getValue call, so the component is only created
     * when onCreate or getAppComponent first needs it; later calls return that same instance.
     */
    @NotNull
    public final kotlin.Lazy appComponent$delegate;

    public IPTVApplication() {
        final class AppComponentInitializer extends Lambda<AppComponent2> implements Function0<AppComponent2> {
            AppComponentInitializer() {
                super(0);
            }

            @Override
            public final AppComponent2 invoke() {
                return new AppComponent2(IPTVApplication.this);
            }
        }
        appComponent$delegate = LazyKt.lazy(new AppComponentInitializer());
    }

    /** The app component, built on first use. */
    @NotNull
    public final AppComponent2 getAppComponent() {
        return (AppComponent2) appComponent$delegate.getValue();
    }

    @Override
    public final void attachBaseContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        super.attachBaseContext(context);
        // MultiDex is installed as soon as the base context is attached, so classes in secondary
        // dex files can load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ((AppComponent) this.appComponent$delegate.getValue()).inject(this);
        // The wrapper is a process-wide singleton; the null check keeps an instance that already
        // exists and creates one otherwise.
        if (ThemedContextWrapper.instance == null) {
            ThemedContextWrapper.instance = new ThemedContextWrapper(this);
        }
        ThemedContextWrapper tc = ThemedContextWrapper.instance;
        Intrinsics.checkNotNull(tc);
        ThemeSettings themeHolder = this.configSelector;
        if (themeHolder != null) {
            ((ThemedResources) tc.lazyResources.getValue()).setThemeHolder(themeHolder);
            ViewPump.Builder viewPumpBuilder = ViewPump.builder();
            StyleAttrInflater styleAttrInflater = this.themeInterceptor;
            if (styleAttrInflater != null) {
                viewPumpBuilder.addInterceptor(styleAttrInflater);
                ViewPump.init(viewPumpBuilder.build());
                // The Bugsnag configuration is loaded from the manifest, then its API key is set
                // from StoragePaths.configPath and the OkHttp plugin is added, all before start is
                // called.
                Configuration configuration = Configuration.load(this);
                String str = StoragePaths.configPath;
                configuration.setApiKey(str);
                BugsnagOkHttpPlugin okHttpPlugin = this.bsOkHttpPlugin;
                if (okHttpPlugin != null) {
                    configuration.addPlugin(okHttpPlugin);
                    Bugsnag.start(this, configuration);
                    androidx.work.Configuration.Builder builder = new androidx.work.Configuration.Builder();
                    AppWorkerFactory workerFactory = this.workerFactory;
                    if (workerFactory != null) {
                        builder.setWorkerFactory(workerFactory);
                        // WorkManager is initialized by hand with the injected factory, so the
                        // workers it creates go through AppWorkerFactory.
                        WorkManager.initialize(this, builder.build());
                        return;
                    } else {
                        // Each missing field ends startup with an exception naming the property;
                        // the throw null that follows is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("factory");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("bsOkHttpPlugin");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("themeInterceptor");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configSelector");
        throw null;
    }
}
