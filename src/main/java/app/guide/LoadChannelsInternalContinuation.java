/*
 * Suspend block that fills one ChannelResult with its programs, loaded from the repository DAO by
 * EPG channel id and gap filled over a window from one hour back to one day ahead. invoke creates
 * a new instance per channel through create, so the captured channel is never shared between
 * calls, and then runs the body, which never suspends.
 */
package app.guide;

import com.welbera.dataprovider.models.ChannelResult;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.data.DataUtilsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Attaches the programs of the coming hours to a channel.
 */
@DebugMetadata(
    f = "GuideViewModel.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.welbera.androidiptv.main.guide.GuideViewModel$loadChannelsInternal$3$1"
)
public final class LoadChannelsInternalContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  // Written by create; invokeSuspend casts it to ChannelResult.
  public Object channelResult;

  public final GuideViewModel viewModel;

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object $result) {
    ResultKt.throwOnFailure($result);
    ChannelResult it = (ChannelResult) this.channelResult;
    ArrayList programs = this.viewModel.repository.dao.getPrograms(it.getEpgChannelId());
    // From one hour ago up to one day ahead
    long from = System.currentTimeMillis() -
        TimeUnit.MINUTES.toMillis((long) 60);
    long now = System.currentTimeMillis();
    long range = TimeUnit.HOURS.toMillis((long) 24);

    // Example: at 08:30 the gaps are filled between 07:30 and 08:30 the next day.
    it.setPrograms(DataUtilsKt.fillProgramGaps(programs, from, now + range));
    return it;
  }

  @Override
  @NotNull
  public final Continuation create(@Nullable Object value,
      @NotNull Continuation completion) {
    LoadChannelsInternalContinuation continuation = new LoadChannelsInternalContinuation(this.viewModel,
        (Continuation) completion);
    continuation.channelResult = value;
    return (Continuation) continuation;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Passes Unit as the result, so throwOnFailure lets the body run.
    return ((LoadChannelsInternalContinuation) create((ChannelResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  public LoadChannelsInternalContinuation(GuideViewModel viewModel, Continuation<? super LoadChannelsInternalContinuation> p2) {
    super(2, (Continuation) p2);
    this.viewModel = viewModel;
  }
}
