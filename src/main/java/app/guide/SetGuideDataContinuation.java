/*
 * Suspend block that receives one PagingData of guide channels and posts it to the view model's
 * channels LiveData. Because postValue is used, the block can run off the main thread; if several
 * values arrive before dispatch, observers see only the latest.
 */
package app.guide;

import androidx.paging.PagingData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Publishes loaded channel data to the guide.
 */
@DebugMetadata(
    f = "GuideViewModel.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.welbera.androidiptv.main.guide.GuideViewModel$loadChannelsInternal$4"
)
public final class SetGuideDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  // Set by create; invokeSuspend reads it as PagingData.
  public Object loadedItem;

  public final GuideViewModel viewModel;

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object $result) {
    ResultKt.throwOnFailure($result);
    PagingData it = (PagingData) this.loadedItem;
    viewModel.channels.postValue(it);
    return Unit.INSTANCE;
  }

  @Override
  @NotNull
  public final Continuation create(@Nullable Object value,
      @NotNull Continuation completion) {
    SetGuideDataContinuation vm = new SetGuideDataContinuation(viewModel,
        (Continuation) completion);
    vm.loadedItem = value;
    return (Continuation) vm;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Each call builds a fresh instance with the new page data and runs it at once with a Unit
    // result.
    return ((SetGuideDataContinuation) create((PagingData) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  public SetGuideDataContinuation(GuideViewModel viewModel, Continuation<? super SetGuideDataContinuation> p2) {
    super(2, (Continuation) p2);
    this.viewModel = viewModel;
  }
}
