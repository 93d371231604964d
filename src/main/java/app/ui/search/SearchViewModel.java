/*
 * Extends DetailsViewModel with the repositories and observable outputs that search uses. The
 * constructor forwards settings, favourites, remote, watch-status and the exception handler to the
 * base, and keeps search, channel, movie and series repositories for itself. It starts liveQuery
 * as an empty MutableLiveData and creates one SingleLiveEvent each for channel, movie and series
 * results.
 */
package app.ui.search;

import app.data.settings.AppSettings;
import app.data.settings.SingleLiveEvent;
import app.details.DetailsViewModel;
import app.repository.ChannelRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.MovieRepository;
import app.repository.RemoteRepository;
import app.repository.SearchRepository;
import app.repository.SeriesRepository;
import app.repository.StatusDaoHolder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagingData;
import com.welbera.dataprovider.models.SearchResult;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.SeriesResult;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class SearchViewModel extends DetailsViewModel {
    @NotNull
    public final SearchRepository searchRepository;
    @NotNull
    public final ChannelRepository channelRepository;
    @NotNull
    public final MovieRepository movieRepository;
    @NotNull
    public final SeriesRepository seriesRepository;

    @NotNull
    public LiveData<PagingData<SearchResult>> liveQuery;

    /**
     * Unlike the movie and series events, this one is not final and can be reassigned.
     */
    @NotNull
    public SingleLiveEvent<Channel> channelResults;
    @NotNull
    public final SingleLiveEvent<MovieResult> movieResults;
    @NotNull
    public final SingleLiveEvent<SeriesResult> seriesResults;

    public SearchViewModel(@NotNull SearchRepository searchRepository, @NotNull RemoteRepository remoteRepository, @NotNull ChannelRepository channelRepository, @NotNull MovieRepository movieRepository, @NotNull SeriesRepository seriesRepository, @NotNull StatusDaoHolder watchStatusRepository, @NotNull AppSettings settings, @NotNull FavoriteDaoHolder favoriteRepository, @NotNull CoroutineExceptionHandler handler) {
        // The base receives null in its third argument, and the other arguments are passed in a
        // different order from this constructor's parameters.
        super(settings, favoriteRepository, null, remoteRepository, watchStatusRepository, handler);
        this.searchRepository = searchRepository;
        this.channelRepository = channelRepository;
        this.movieRepository = movieRepository;
        this.seriesRepository = seriesRepository;
        this.liveQuery = new MutableLiveData();
        this.channelResults = new SingleLiveEvent();
        this.movieResults = new SingleLiveEvent<MovieResult>();
        new SingleLiveEvent<>();
        this.seriesResults = new SingleLiveEvent<SeriesResult>();
    }

}
