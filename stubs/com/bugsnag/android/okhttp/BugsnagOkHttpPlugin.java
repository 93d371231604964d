package com.bugsnag.android.okhttp;

import com.bugsnag.android.Client;
import com.bugsnag.android.Plugin;

import kotlin.jvm.functions.Function0;

import okhttp3.EventListener;

/**
 * Stand-in for Bugsnag's OkHttp plugin (not served here): an OkHttp event listener that Bugsnag can
 * load; it records no network breadcrumbs.
 */
public final class BugsnagOkHttpPlugin extends EventListener implements Plugin {
    public BugsnagOkHttpPlugin(Function0<Long> timeProvider) {
    }

    @Override
    public void load(Client client) {
    }

    @Override
    public void unload() {
    }
}
