package com.welbera.androidiptv.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import d1.MultiDex;

import d3.Bugsnag;
import d3.Client;
import d3.k_2;
import d3.y_2;

import db.ViewPump;

import di.AppComponent;
import di.AppComponent2;

import f.r_2;

import g3.BugsnagOkHttpPlugin;

import java.io.File;
import java.util.HashSet;

import kb.LazyKt;

import lb.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import app.data.ThemeSettings;

import app.theme.StyleAttrInflater;
import app.theme.ThemedContextWrapper;
import app.theme.ThemedResources;

import app.data.settings.StoragePaths;

import wb.Function0;

import workers.AppWorkerFactory;

import xb.Intrinsics;
import xb.Lambda;

import z1.WorkManagerImpl;

public final class IPTVApplication extends Application {

    public ThemeSettings configSelector;
    public StyleAttrInflater themeInterceptor;
    public AppWorkerFactory workerFactory;
    public BugsnagOkHttpPlugin bsOkHttpPlugin;

    @NotNull
    public final kb.l_2 appComponent$delegate;

    /**
     * The component is built lazily on first getValue, which happens in onCreate, so
     * attachBaseContext runs before any injected object exists.
     */
    public IPTVApplication() {
        final class AppComponentInitializer extends Lambda implements Function0<AppComponent2> {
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

    /**
     * Multidex patching must happen here, before onCreate, so classes in secondary dex files can
     * load once injection starts.
     */
    @Override
    public final void attachBaseContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        super.attachBaseContext(context);
        HashSet installedApk = MultiDex.installedApk;
        Log.i("MultiDex", "Installing application");
        // On a VM with native multidex nothing is patched and no log of completion is written.
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e1) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e1);
                    applicationInfo = null;
                }
                // A null ApplicationInfo only occurs when getApplicationInfo threw, and the method
                // returns quietly without patching.
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                MultiDex.b(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e1) {
                Log.e("MultiDex", "MultiDex installation failure", e1);
                throw new RuntimeException(android.support.v4.media.c_2.d("MultiDex installation failed (")
                        .append(e1.getMessage()).append(").").toString());
            }
            Log.i("MultiDex", "install done");
        }
    }

    /**
     * Order matters: injection first fills the fields read below, then theming, then Bugsnag, then
     * WorkManager. Any field still null after injection ends startup with an
     * uninitialized-property exception naming it.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        ((AppComponent) this.appComponent$delegate.getValue()).inject(this);
        // The themed wrapper is created once per process and reused if already set.
        if (ThemedContextWrapper.instance == null) {
            ThemedContextWrapper.instance = new ThemedContextWrapper(this);
        }
        ThemedContextWrapper tc = ThemedContextWrapper.instance;
        Intrinsics.checkNotNull(tc);
        ThemeSettings themeHolder = this.configSelector;
        if (themeHolder != null) {
            ((ThemedResources) tc.resources.getValue()).themeHolder = themeHolder;
            ViewPump.Builder viewPumpBuilder = new ViewPump.Builder();
            StyleAttrInflater styleAttrInflater = this.themeInterceptor;
            if (styleAttrInflater != null) {
                viewPumpBuilder.interceptors.add(styleAttrInflater);
                // The interceptor list is copied into the new ViewPump, so later additions to the
                // builder do not reach it.
                ViewPump.INSTANCE = new ViewPump(CollectionsKt.toList(viewPumpBuilder.interceptors), viewPumpBuilder.b,
                        viewPumpBuilder.c);
                r_2 configuration;
                try {
                    // Flag 128 is GET_META_DATA, needed so metaData holds the Bugsnag manifest
                    // entries.
                    ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 128);
                    Intrinsics.checkExpressionValueIsNotNull(applicationInfo,
                            "packageManager.getApplic\u2026ageManager.GET_META_DATA)");
                    configuration = k_2.k(applicationInfo.metaData);
                } catch (Exception e1) {
                    throw new IllegalStateException("Bugsnag is unable to read config from manifest.", e1);
                }
                // The error-reporting config path is validated before it is written into the
                // configuration.
                String str = StoragePaths.configPath;
                r_2.f(str);
                y_2 impl = (y_2) configuration.impl;
                impl.E = str;
                BugsnagOkHttpPlugin okHttpPlugin = this.bsOkHttpPlugin;
                if (okHttpPlugin != null) {
                    y_2 config = (y_2) configuration.impl;
                    config.D.add(okHttpPlugin);
                    // Only the first start under the lock creates the client; later starts log a
                    // warning and keep the existing client.
                    synchronized (Bugsnag.lock) {
                        if (Bugsnag.client == null) {
                            Bugsnag.client = new Client(this, configuration);
                        } else {
                            Bugsnag.getClient().q.g("Multiple Bugsnag.start calls detected. Ignoring.");
                        }
                    }
                    androidx.work.Configuration.Builder builder = new androidx.work.Configuration.Builder();
                    AppWorkerFactory workerFactory = this.workerFactory;
                    if (workerFactory != null) {
                        builder.mWorkerFactory = workerFactory;
                        // WorkManager is initialized manually so the injected worker factory
                        // builds every worker.
                        WorkManagerImpl.initialize(this, new androidx.work.Configuration(builder));
                        return;
                    } else {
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
