/*
 * Coroutine exception handler that reports each uncaught coroutine exception to Bugsnag and then
 * prints its stack trace. Passing CoroutineExceptionHandler.Key to the superclass is what lets
 * coroutines find it in a context.
 */
package app.di;

import com.bugsnag.android.Bugsnag;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        Bugsnag.getClient().notify(exception, null);
        exception.printStackTrace();
    }
}
