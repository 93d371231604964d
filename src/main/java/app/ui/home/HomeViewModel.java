package app.ui.home;

import androidx.lifecycle.MutableLiveData;

import app.data.settings.AppSettings;
import app.data.settings.SingleLiveEvent;
import app.repository.AppRepository;
import app.repository.ChannelRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.MovieRepository;
import app.repository.RemoteRepository;
import app.repository.SeriesRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;

import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.FavoriteWithData;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.SeriesResult;

import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

/**
 * The home view model of the favourites grid: the home screen's loaders, plus the favourites and
 * the reorder state. Movies, channels and series open through the home loaders, so their results
 * arrive in the same live data the home screen observes.
 */
public final class HomeViewModel extends app.home.HomeViewModel {
    /** The favourites store, which the favourites load and order save read and write. */
    @NotNull
    public final FavoriteDaoHolder favoriteDaoHolder;
    /** The stored favourites, in their saved order. */
    @NotNull
    public final MutableLiveData<List<FavoriteWithData>> favorites = new MutableLiveData<>();
    /** The index of the item being moved; -1 while the grid is browsed normally. */
    @NotNull
    public final MutableLiveData<Integer> reorderPosition = new MutableLiveData<>(-1);
    /** The loaded channel, movie and series: the home loaders' results. */
    @NotNull
    public final SingleLiveEvent<ChannelResult> selectedChannel = channelResults;
    /**
     * The same instance as movieResults, not a copy, so observers of either get every result the
     * home loaders post. The same holds for selectedChannel and selectedSeries.
     */
    @NotNull
    public final SingleLiveEvent<MovieResult> selectedMovie = movieResults;
    @NotNull
    public final SingleLiveEvent<SeriesResult> selectedSeries = seriesResults;

    /**
     * Passes every argument to the superclass unchanged. Only favoriteRepository is also kept
     * here.
     */
    public HomeViewModel(@NotNull AppRepository repository, @NotNull RemoteRepository remoteRepository,
                         @NotNull MovieRepository movieRepository, @NotNull FavoriteDaoHolder favoriteRepository,
                         @NotNull SeriesRepository seriesRepository, @NotNull ChannelRepository channelRepository,
                         @NotNull VodDaoHolder historyRepository, @NotNull StatusDaoHolder watchStatusRepository,
                         @NotNull CoroutineExceptionHandler handler, @NotNull AppSettings settings) {
        // Runs before the field initializers above, so channelResults, movieResults and
        // seriesResults already exist when they are aliased. favoriteDaoHolder is assigned only
        // after this returns.
        super(repository, remoteRepository, movieRepository, favoriteRepository, seriesRepository,
                channelRepository, historyRepository, watchStatusRepository, handler, settings);
        // The same holder the superclass got as favoriteRepository, kept under the name the
        // favourites coroutines read.
        this.favoriteDaoHolder = favoriteRepository;
    }
}
