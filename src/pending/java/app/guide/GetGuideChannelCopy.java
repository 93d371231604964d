/*
 * Function0 that, when invoked, asks the guide view model's repository for the channels at the
 * index captured at construction.
 */
package app.guide;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the repository's channels for the given index.
 */
public final class GetGuideChannelCopy extends Lambda implements Function0 {
  public final GuideViewModel viewModel;
  public final int index;

  public GetGuideChannelCopy(GuideViewModel viewModel, int index) {
    super(0);
    this.viewModel = viewModel;
    this.index = index;
  }

  @Override
  public Object invoke() {
    return this.viewModel.repository.getChannels(this.index);
  }
}
