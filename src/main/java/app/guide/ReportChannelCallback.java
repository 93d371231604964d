/*
 * Submit handler for the report dialog: it takes the entered message and launches
 * ReportStreamCoroutine in the guide view model's scope with the channel's stream id, then shows a
 * short toast.
 */
package app.guide;

import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.welbera.dataprovider.models.ChannelResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reports the channel with the entered message.
 */
public final class ReportChannelCallback extends Lambda implements Function1 {
  public final GuideFragment fragment;
  public final ChannelResult channelResult;

  public ReportChannelCallback(GuideFragment fragment, ChannelResult channelResult) {
    super(1);
    this.fragment = fragment;
    this.channelResult = channelResult;
  }

  @Override
  @SuppressWarnings("SpellCheckingInspection")
  public Object invoke(Object p1) {
    // The cast throws ClassCastException if the dialog passes something other than a String.
    String it = (String) p1;
    GuideViewModel guideViewModel = this.fragment.getGuideViewModel();
    BuildersKt.launch(ViewModelKt.getViewModelScope(guideViewModel),
        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new ReportStreamCoroutine(
            this.channelResult.getStreamId(),
            guideViewModel,
            it,
            null));

    // The toast appears as soon as the report is launched, before the coroutine has run.
    Toast.makeText(this.fragment.requireContext(), "Reported successfully", 0).show();
    return Unit.INSTANCE;
  }
}
