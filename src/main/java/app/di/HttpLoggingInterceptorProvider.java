/*
 * Builds an OkHttp logging interceptor on each get(), writing through a logger from LoggerProvider
 * at header level, so request and response headers are logged but bodies are not.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider implements Factory<HttpLoggingInterceptor> {
    public final Provider<HttpLoggingInterceptor.Logger> loggerProvider;

    public HttpLoggingInterceptorProvider() {
        LoggerProvider instance = LoggerProvider.InstanceHolder.INSTANCE;
        loggerProvider = instance;
    }

    @Override
    public final HttpLoggingInterceptor get() {
        HttpLoggingInterceptor.Logger logger = loggerProvider.get();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Redaction hides the values of these two headers in log lines; other headers print as
        // sent.
        interceptor.redactHeader("Authorization");
        interceptor.redactHeader("Cookie");
        return interceptor;
    }
}
