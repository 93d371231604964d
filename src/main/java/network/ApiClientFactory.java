package network;

import app.api.AuthInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides the API's OkHttpClient: the shared builder (with its event listener) plus the token
 * interceptor and the header logger.
 */
public final class ApiClientFactory implements Factory<OkHttpClient> {
    public final Provider<AuthInterceptor> authInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingProvider;
    public final Provider<OkHttpClient.Builder> builderProvider;

    public ApiClientFactory(Provider authInterceptorProvider, Provider<HttpLoggingInterceptor> loggingProvider,
            Provider<OkHttpClient.Builder> builderProvider) {
        this.authInterceptorProvider = authInterceptorProvider;
        this.loggingProvider = loggingProvider;
        this.builderProvider = builderProvider;
    }

    /**
     * Interceptors run in the order they are added. The token interceptor comes first, so the
     * logger sees the request with what it added. Each get() builds a new client.
     */
    @Override
    public OkHttpClient get() {
        // The builder is shared, so the interceptors go on a copy of it.
        return builderProvider.get().build().newBuilder()
                .addInterceptor(authInterceptorProvider.get())
                .addInterceptor(loggingProvider.get())
                .build();
    }
}
