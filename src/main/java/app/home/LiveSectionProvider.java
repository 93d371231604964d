/*
 * A zero-argument Kotlin function object that, each time it is invoked, asks the view model's
 * channel repository for paged channels using the count fixed at construction.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveSectionProvider extends Lambda<Object> implements Function0<Object> {
    public final HomeViewModel viewModel;
    public final int count;

    public LiveSectionProvider(HomeViewModel viewModel, int count) {
        super(0);
        this.viewModel = viewModel;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        return viewModel.channelRepository.pagedChannels(count);
    }
}
