/*
 * Coroutine body that wipes local app data. It deletes the themes directory tree, empties every
 * database table and clears all preferences, then completes with Unit. invoke builds a fresh
 * instance through create and runs invokeSuspend directly, so each launch starts from a new object
 * that holds the same repository.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.welbera.dataprovider.repository.AppRepository$clearData$2", f = "AppRepository.kt", l = {}, m = "invokeSuspend")
public final class ClearDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppRepository repository;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any data is touched.
        ResultKt.throwOnFailure(result);
        // The boolean result is ignored, so a partly failed deletion does not stop the table and
        // preference clearing. If clearAllTables throws, clearAll is never reached.
        FilesKt.deleteRecursively(repository.themesDir);
        repository.database.clearAllTables();
        repository.settings.clearAll();
        return Unit.INSTANCE;
    }

    public ClearDataCoroutine(AppRepository repository, Continuation<? super ClearDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClearDataCoroutine(repository, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearDataCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
