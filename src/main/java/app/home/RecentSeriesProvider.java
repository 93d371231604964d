/*
 * A zero-argument Kotlin function object that, on each invoke, requests paged series from the view
 * model's series repository for the stored index, ordered by SortOrder2.DATE_ADDED.
 */
package app.home;

import com.welbera.dataprovider.models.SortOrder2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecentSeriesProvider extends Lambda<Object> implements Function0<Object> {

    public final HomeViewModel viewModel;
    public final int index;

    @Override
    public final Object invoke() {
        return viewModel.seriesRepository.pagedSeries(this.index, SortOrder2.DATE_ADDED);
    }

    public RecentSeriesProvider(HomeViewModel viewModel, int index) {
        super(0);
        this.viewModel = viewModel;
        this.index = index;
    }
}
