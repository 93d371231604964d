/*
 * Suspend block that takes one ChannelResult, reads its programs from the repository DAO by EPG
 * channel id, and stores them on the channel after gap filling. Each call to invoke builds a fresh
 * instance through create, which records the channel, and then runs invokeSuspend directly; the
 * body never suspends.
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
    c = "com.welbera.androidiptv.main.guide.GuideViewModel$loadChannels$1$1"
)
public final class LoadChannelsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  // Set by create before invokeSuspend reads it; it is null on an instance made only by the
  // constructor.
  public Object channelResult;

  public final GuideViewModel viewModel;

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object $result) {
    // Rethrows if the incoming result holds a failure.
    ResultKt.throwOnFailure($result);
    ChannelResult it = (ChannelResult) this.channelResult;
    ArrayList programs = viewModel.repository.dao.getPrograms(it.getEpgChannelId());
    // From one hour ago up to one day ahead
    long from = System.currentTimeMillis() -
        TimeUnit.MINUTES.toMillis((long) 60);
    long now = System.currentTimeMillis();
    long range = TimeUnit.HOURS.toMillis((long) 24);

    // Example: at 12:00 the window runs from 11:00 to 12:00 the next day; from and now come from
    // two separate clock reads.
    it.setPrograms(DataUtilsKt.fillProgramGaps(programs, from, now + range));
    return it;
  }

  @Override
  @NotNull
  public final Continuation create(@Nullable Object value,
      @NotNull Continuation completion) {
    LoadChannelsContinuation continuation = new LoadChannelsContinuation(this.viewModel,
        (Continuation) completion);
    continuation.channelResult = value;
    return (Continuation) continuation;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((LoadChannelsContinuation) create((ChannelResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  public LoadChannelsContinuation(GuideViewModel viewModel, Continuation<? super LoadChannelsContinuation> p2) {
    super(2, (Continuation) p2);
    this.viewModel = viewModel;
  }
}
