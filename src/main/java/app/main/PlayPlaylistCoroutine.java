/*
 * Wraps one call to MainViewModel.play in a Kotlin suspend lambda so it can run inside a
 * coroutine. create copies the captured view model, playlist and start index into a fresh
 * instance. invoke builds that instance and runs invokeSuspend, which plays and returns Unit
 * without suspending.
 */
package app.main;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Plays a playlist of channel numbers from a start position, as MainViewModel.play does.
 */
public final class PlayPlaylistCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final List<Integer> channelNumbers;
    public final int startIndex;

    public PlayPlaylistCoroutine(MainViewModel viewModel, List<Integer> channelNumbers, int startIndex,
                                 Continuation<? super PlayPlaylistCoroutine> completion) {
        // The arity 2 is the two parameters of invoke: the lambda argument and the continuation.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.channelNumbers = channelNumbers;
        this.startIndex = startIndex;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the coroutine was resumed with a failed Result, so play runs only on a
        // successful start.
        ResultKt.throwOnFailure(obj);
        viewModel.play(channelNumbers, startIndex);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PlayPlaylistCoroutine(this.viewModel, this.channelNumbers,
                this.startIndex, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlayPlaylistCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
