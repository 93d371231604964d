package app.api;

import inject.DependencyProvider;

/**
 * Provider that creates a new [AuthInterceptor] on each call.
 */
public final class AuthInterceptorFactory implements DependencyProvider {

    @Override
    public final Object get() {
        return new AuthInterceptor();
    }

    public static final class InstanceHolder {
        public static final AuthInterceptorFactory INSTANCE
                = new AuthInterceptorFactory();
    }
}
