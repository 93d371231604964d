/*
 * Coroutine body that turns a request to play one entry into a playlist playback. When run, it
 * wraps the index in a one-element list and launches a PlayPlaylistCoroutine in the view model's
 * scope at position 0. It then finishes at once without waiting for that child. create and invoke
 * follow the SuspendLambda pattern: invoke builds a fresh instance bound to the given continuation
 * and runs its body.
 */
package app.main;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.welbera.androidiptv.main.MainViewModel$play$4", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlayRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final int index;

    public PlayRequestCoroutine(MainViewModel viewModel, int index, Continuation<? super PlayRequestCoroutine> completion) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any work starts.
        ResultKt.throwOnFailure(obj);
        MainViewModel viewModel = this.viewModel;
        // Plays a playlist holding only the requested entry, starting at its first position
        List list = CollectionsKt.listOf(new Integer(this.index));
        // Launching in viewModelScope ties the playback to the view model's lifetime rather than
        // to this coroutine. Example: index 7 gives playlist [7] at position 0, so entry 7 plays.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayPlaylistCoroutine(viewModel, list, 0, null));
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Each start gets a new instance carrying the same view model and index; the value
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new PlayRequestCoroutine(this.viewModel, this.index, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 becomes the ignored value, and p2 must be a Continuation or the cast throws.
        return ((PlayRequestCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
