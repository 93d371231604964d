/*
 * Coroutine body that signs the user out locally. It nulls the stored user, server and token
 * entries, resets the user config, clears all preferences and then empties every database table.
 * Unlike ClearDataCoroutine, it leaves the themes directory on disk. invoke creates a fresh
 * instance through create and runs invokeSuspend with Unit.
 */
package app.repository;

import app.data.DataUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.welbera.dataprovider.repository.AppRepository$logout$2", f = "AppRepository.kt", l = {}, m = "invokeSuspend")
public final class LogoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppRepository repository;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        // Nulling tokenKey clears the value that BaseRepository.updateAccessToken reads into the
        // auth interceptor.
        DataUtilsKt.putValue(repository.settings.shelf.forKey(repository.settings.userKey), null);
        DataUtilsKt.putValue(repository.settings.shelf.forKey(repository.settings.serverKey), null);
        DataUtilsKt.putValue(repository.settings.shelf.forKey(repository.settings.tokenKey), null);
        repository.settings.setUserConfig(null);
        repository.settings.clearAll();
        // Tables are emptied last, so if this throws, the preferences have already been cleared.
        repository.database.clearAllTables();
        return Unit.INSTANCE;
    }

    public LogoutCoroutine(AppRepository repository, Continuation<? super LogoutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LogoutCoroutine(repository, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LogoutCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
