/*
 * Coroutine body that hands back the favorites stream from the holder's favoriteDao. invoke
 * creates a fresh instance through create and runs invokeSuspend with Unit. create copies only the
 * holder, so the value passed to it is not used.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.welbera.dataprovider.repository.FavoriteRepository$getAll$2", f = "FavoriteRepository.kt", l = {}, m = "invokeSuspend")
public final class GetAllFavoritesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoriteDaoHolder repository;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        // Returns the DAO's observeAll result as the coroutine's value without suspending, so the
        // caller receives the stream object itself rather than its items.
        return repository.favoriteDao.observeAll();
    }

    public GetAllFavoritesCoroutine(FavoriteDaoHolder repository,
            Continuation<? super GetAllFavoritesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetAllFavoritesCoroutine(repository, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GetAllFavoritesCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
