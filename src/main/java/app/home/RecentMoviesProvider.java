/*
 * A zero-argument Kotlin function object that, on each invoke, requests paged movies from the view
 * model's movie repository for the stored index, ordered by SortOrder2.DATE_ADDED.
 */
package app.home;

import com.welbera.dataprovider.models.SortOrder2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecentMoviesProvider extends Lambda<Object> implements Function0<Object> {

    public final HomeViewModel viewModel;
    public final int index;

    @Override
    public final Object invoke() {
        return viewModel.movieRepository.pagedMovies(this.index, SortOrder2.DATE_ADDED);
    }

    public RecentMoviesProvider(HomeViewModel viewModel, int index) {
        super(0);
        this.viewModel = viewModel;
        this.index = index;
    }
}
