/*
 * HTTP logger that drops every message, so interceptor output goes nowhere.
 */
package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogSink implements HttpLoggingInterceptor.Logger {

    @Override
    public final void log(String message) {
        // Log output is discarded.
    }
}
