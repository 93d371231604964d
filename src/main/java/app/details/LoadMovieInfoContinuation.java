/*
 * Holds the suspended state of a loadMovieInfo call on DetailsViewModel: the view model to resume,
 * the last result and a label. When resumed, invokeSuspend stores the result, sets the sign bit of
 * label and calls loadMovieInfo again with 0 and this object as its continuation.
 */
package app.details;

import app.data.settings.SingleLiveEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c="com.welbera.androidiptv.main.details.DetailsViewModel", f="DetailsViewModel.kt", l=141, m="loadMovieInfo")
public final class LoadMovieInfoContinuation extends ContinuationImpl {

    public LoadMovieInfoContinuation(DetailsViewModel detailsViewModel, Continuation<? super LoadMovieInfoContinuation> continuation) {
        super((Continuation) continuation);
        viewModel = detailsViewModel;
    }

    public Object result;
    public int label;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadMovieInfo(0, this);
    }
    public final DetailsViewModel viewModel;
    public SingleLiveEvent stateFlow;

}
