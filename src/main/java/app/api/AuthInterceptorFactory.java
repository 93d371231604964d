package app.api;

import dagger.internal.Factory;

/**
 * Provider that creates a new [AuthInterceptor] on each call.
 */
public final class AuthInterceptorFactory implements Factory {

    /**
     * Each call builds a separate interceptor, so a token set on one is not seen by another.
     */
    @Override
    public final Object get() {
        return new AuthInterceptor();
    }

    public static final class InstanceHolder {
        public static final AuthInterceptorFactory INSTANCE
                = new AuthInterceptorFactory();
    }
}
