/*
 * A no-argument function that yields a paging source of movie results. It asks the owning view
 * model's movie repository for one, using the page value and sort order captured at construction.
 */
package app.media;

import androidx.paging.PagingSource;

import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.SortOrder2;

import kotlin.jvm.internal.Lambda;

public final class MovieListSupplier extends Lambda<PagingSource<Integer, MovieResult>> implements kotlin.jvm.functions.Function0<PagingSource<Integer, MovieResult>> {
    public final MovieListViewModel owner;
    public final int page;
    public final SortOrder2 order;

    public MovieListSupplier(MovieListViewModel movieListViewModel0, int v, SortOrder2 sortOrder0) {
        super(0);
        this.owner = movieListViewModel0;
        this.page = v;
        this.order = sortOrder0;
    }

    @Override  // wb.a_2
    public final PagingSource<Integer, MovieResult> invoke() {
        // Goes back to the repository on every call rather than keeping a source.
        return this.owner.movieRepository.pagedMovies(this.page, this.order);
    }
}
