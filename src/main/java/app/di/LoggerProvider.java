/*
 * Unscoped factory that hands out a new HttpLogSink on each get(); HttpLoggingInterceptorProvider
 * reads it through the static INSTANCE.
 */
package app.di;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggerProvider implements Factory<HttpLoggingInterceptor.Logger> {
    @Override
    public final HttpLoggingInterceptor.Logger get() {
        return new HttpLogSink();
    }

    public static final class InstanceHolder {
        public static final LoggerProvider INSTANCE = new LoggerProvider();
    }
}
