/*
 * Unscoped factory: each get() returns a new CoroutineErrorHandler. AppComponentImpl wraps it in
 * DoubleCheck so the graph shares one.
 */
package app.di;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerProvider implements Factory<CoroutineExceptionHandler> {
    @Override
    public final CoroutineExceptionHandler get() {
        return new CoroutineErrorHandler();
    }

    public static final class InstanceHolder {
        public static final ExceptionHandlerProvider INSTANCE = new ExceptionHandlerProvider();
    }
}
