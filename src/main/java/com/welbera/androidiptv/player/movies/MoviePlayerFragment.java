/*
 * Plays one movie. onAttach injects the view model factory and the player. onViewCreated loads the
 * movie named by the navigation arguments and sets up three observers tied to the view lifecycle.
 * Playback starts through startPlayback once the view model holds both a loaded movie result and a
 * true canPlay flag. startPlayback saves a history entry, gives the player a stream URL, seeks to
 * the stored timestamp and requests movie info. A fixed-rate timer runs a progress task while a
 * view exists and is cancelled when the view is destroyed.
 */
package com.welbera.androidiptv.player.movies;

import app.repository.AppRepositoryFactory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.auth.ObserverAdapter;
import app.data.DataUtilsKt;
import app.data.settings.AppSettings;
import app.data.settings.IptvUtilsKt;
import app.di.AppComponentImpl;
import app.di.CoreProvider;
import app.di.FeatureProvider;
import app.di.ViewModelFactory;
import app.media.MediaSource;
import app.media.Player;
import app.player.PlayerFragment;
import app.player.SaveHistoryCoroutine;
import app.player.SessionViewModel;
import app.profiles.ProfileProvider;
import app.reminder.ChannelLiveDataObserver;
import app.series.episodes.ProviderFactory;
import app.api.AuthInterceptor;
import app.viewmodel.MovieViewModelProvider;

import com.welbera.dataprovider.models.History;
import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.MovieInfo;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;

import androidx.navigation.NavArgsLazy;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.Unit;

import com.google.common.collect.ImmutableMap;

import player.movies.LiveDataCallbackAdapter;
import player.movies.LoadMovieCoroutine;
import player.movies.LoadMovieInfoCoroutine;
import player.movies.MoviePlayerArgs;
import player.movies.MovieViewModel;
import player.movies.ProgressTask;

import java.util.Timer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MoviePlayerFragment extends PlayerFragment {
    public static final int UNSET_VALUE;
    /**
     * Replaced on each onViewCreated and cancelled in onDestroyView; it is null until the first
     * view is created.
     */
    @Nullable
    public Timer progressTimer;
    /**
     * Creates or fetches the MovieViewModel on its first getValue, using whatever getFactory
     * returns at that moment, so it must be read only after onAttach has assigned the factory.
     */
    @NotNull
    public final ViewModelLazy viewModel$delegate;
    /**
     * Builds MoviePlayerArgs from the fragment arguments on first access; on a fragment without
     * arguments, the first access throws from ArgumentsProvider.
     */
    @NotNull
    public final NavArgsLazy navArgs;

    static {
        UNSET_VALUE = 0;
    }

    public MoviePlayerFragment() {
        // Deferred so that the factory is looked up when the view model is first created, not at
        // construction, which happens before onAttach.
        Function0 factoryProducer = () -> MoviePlayerFragment.this.getFactory();
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        // Lazily resolves the view model store owner
        Lazy lazyOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        // The store producer and the extras producer share lazyOwner, so both resolve to this
        // fragment; the NONE mode means the lazy does no locking when it resolves the owner.
        viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MovieViewModel.class),
                new ViewModelStoreProvider(lazyOwner),
                new DefaultExtrasProvider(lazyOwner),
                factoryProducer
        );
        // The arguments are read and parsed only on the first getValue, which happens in
        // onViewCreated and in the observers.
        navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(MoviePlayerArgs.class), new ArgumentsProvider(this));
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // Pulls the injected providers from the parent graph of the movie-player component;
        // onAttach runs before onViewCreated, so these are set before the view model or the player
        // is used.
        AppComponentImpl component = IptvUtilsKt.appComponent(this).moviePlayerComponent().parent;
        Provider<AppSettings> settingsProvider = component.settingsProvider;
        Provider<AuthInterceptor> dataSourceProvider = component.dataSourceProvider;
        CoreProvider coreProvider = component.coreProvider;
        ProviderFactory providerFactory = new ProviderFactory(settingsProvider, dataSourceProvider, coreProvider, 3);
        ProfileProvider profileProvider = ProfileProvider.create(component.profileSourceProvider, component.profileStoreProvider);
        FeatureProvider featureProvider = FeatureProvider.create(component.featureSourceProvider);
        Provider<AppSettings> viewModelSettingsProvider = component.settingsProvider;
        AppRepositoryFactory sharedInstance = component.sharedInstance;
        Provider<CoroutineExceptionHandler> scopeProvider = component.scopeProvider;
        // This provider builds the MovieViewModel when the factory is asked for that class.
        MovieViewModelProvider viewModelProvider = new MovieViewModelProvider(providerFactory, viewModelSettingsProvider, sharedInstance, profileProvider, featureProvider, scopeProvider, 1);

        // Create the view model factory from the injected providers
        factory = new ViewModelFactory(ImmutableMap.of(component.sharedViewModelClass, component.sharedViewModelProvider, MovieViewModel.class, viewModelProvider));
        // The base screen reads its shared view model through viewModelFactory.
        setViewModelFactory(factory);

        // Get media player instance.
        mediaPlayer = component.playerProvider.get();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Clean up
        Timer timer = this.progressTimer;
        // Stops further progress-task runs once the view is gone; the field keeps the cancelled
        // timer until the next onViewCreated replaces it.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returns whenever canPlay holds true or false, leaving those cases to the canPlay
        // observer registered in onViewCreated.
        if (getPlaybackState().canPlay.getValue() != null) {
            return;
        }

        // Without a can-play state yet, start playback from an already loaded result
        MovieResult result = getPlaybackState().movieResult.getValue();
        // A null result means nothing has been delivered yet; playback then waits for the
        // observers.
        if (result != null) {
            startPlayback(result);
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Run the progress task every 5 seconds
        Timer t = this.progressTimer;
        // Cancels a timer left over from an earlier view of this fragment, so an older progress
        // task never keeps running next to the new one.
        if (t != null) {
            t.cancel();
        }
        // The timer thread is not a daemon thread; the first run has no delay, so progress is
        // reported at 0 s, 5 s, 10 s and so on.
        Timer timer = new Timer(false);
        timer.scheduleAtFixedRate(new ProgressTask(this), 0L, 5000L);
        this.progressTimer = timer;

        // Watch changes to MovieResult
        LiveData resultLiveData = getPlaybackState().movieResult;
        LifecycleOwner resultOwner = getViewLifecycleOwner();
        // Starts only when canPlay is already true as the result arrives; a null or false canPlay
        // leaves the start to the canPlay observer.
        Function1<MovieResult, Unit> movieResultObserver = result -> {
            DataUtilsKt.requireValid(MoviePlayerFragment.this, "MovieResult returned");
            Boolean canPlay = MoviePlayerFragment.this.getPlaybackState().canPlay.getValue();
            boolean isStarted = canPlay == null ? false : canPlay;
            if (isStarted && result != null) {
                // With resume set, playback resumes from the result's stored position, and a null
                // position becomes 0, the start of the movie; without resume, timestamp keeps
                // whatever the view model already held.
                if (((MoviePlayerArgs) MoviePlayerFragment.this.navArgs.getValue()).resume) {
                    // Set view model timestamp
                    SessionViewModel playbackState = MoviePlayerFragment.this.getPlaybackState();
                    Long position = result.getPosition();
                    playbackState.timestamp = position != null ? position : 0L;
                }
                MoviePlayerFragment fragment = MoviePlayerFragment.this;
                Intrinsics.checkNotNullExpressionValue(result, "it");
                fragment.startPlayback(result);
            }
            return Unit.INSTANCE;
        };
        ChannelLiveDataObserver channelLiveDataObserver = new ChannelLiveDataObserver(29, movieResultObserver);
        resultLiveData.observe(resultOwner, channelLiveDataObserver);

        // Watch if player can play
        LiveData canPlayLiveData = getPlaybackState().canPlay;
        LifecycleOwner canPlayOwner = getViewLifecycleOwner();
        Function1<Boolean, Unit> canPlayObserver = canPlay -> {
            DataUtilsKt.requireValid(MoviePlayerFragment.this, "Can Play returned");
            // A null canPlay emission throws here rather than being treated as false.
            Intrinsics.checkNotNullExpressionValue(canPlay, "it");

            // If player can play and we have a MovieResult then we can start playback
            if (canPlay) {
                // Reads the current result directly, so whichever of movieResult and a true
                // canPlay arrives second triggers the start.
                MovieResult result = MoviePlayerFragment.this.getPlaybackState().movieResult.getValue();
                if (result != null) {
                    MoviePlayerFragment fragment = MoviePlayerFragment.this;
                    if (((MoviePlayerArgs) fragment.navArgs.getValue()).resume) {
                        // Set view model timestamp
                        SessionViewModel playbackState = fragment.getPlaybackState();
                        Long position = result.getPosition();
                        playbackState.timestamp = position != null ? position : 0L;
                    }
                    fragment.startPlayback(result);
                }
            }
            return Unit.INSTANCE;
        };
        ObserverAdapter observerWrapper = new ObserverAdapter(29, canPlayObserver);
        canPlayLiveData.observe(canPlayOwner, observerWrapper);

        // Watch movie info
        LiveData infoLiveData = getPlaybackState().movieInfo;
        LifecycleOwner infoOwner = getViewLifecycleOwner();
        Function1<MovieInfo, Unit> movieInfoObserver = info -> {
            PlayerFragment playerFragment = MoviePlayerFragment.this;
            int unsetValue = MoviePlayerFragment.UNSET_VALUE;
            // Each info emission replaces the title on the player controls with that info's name.
            playerFragment.getControls().setTitle(info.getName());
            return Unit.INSTANCE;
        };
        LiveDataCallbackAdapter liveDataWrapper = new LiveDataCallbackAdapter(movieInfoObserver);
        infoLiveData.observe(infoOwner, liveDataWrapper);

        // Start loading the movie given in the navigation arguments
        MovieViewModel playbackState = getPlaybackState();
        // The movie id comes from the navigation arguments read through navArgs.
        int movieId = ((MoviePlayerArgs) navArgs.getValue()).movieId;
        playbackState.getClass();
        // The load runs on the IO dispatcher in the view model's scope, with the view model's
        // exceptionHandler added, so the job is bound to the view model rather than to this view.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(playbackState), Dispatchers.getIO().plus(playbackState.exceptionHandler), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMovieCoroutine(playbackState, movieId, null));
    }

    /**
     * Returns silently if the view model has no user or no server yet, so an early call does
     * nothing. Otherwise it records history, plays the stream URL built from that user and server,
     * seeks to the view model timestamp and launches the info load. MovieResult values are passed
     * in directly here, so a MovieResult is a Movie.
     */
    public final void startPlayback(Movie movie) {
        if (getPlaybackState().getUser() == null) {
            return;
        }

        if (getPlaybackState().getServer() == null) {
            return;
        }

        MovieViewModel playbackState = getPlaybackState();
        int movieId = movie.getStreamId();
        String movieName = movie.getName();
        // A null name or icon becomes an empty string, so the History record always gets text; its
        // type is fixed to movie and its time is the current wall-clock milliseconds.
        if (movieName == null) {
            movieName = "";
        }
        String streamIcon = movie.getStreamIcon();
        if (streamIcon == null) {
            streamIcon = "";
        }
        long now = System.currentTimeMillis();
        History history = new History(movieId, now, "movie", movieName, streamIcon);
        playbackState.getClass();
        // No extra context is added, so history saving runs on the scope's own dispatcher and
        // without the exceptionHandler that the loads add.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(playbackState), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveHistoryCoroutine(playbackState, history, null));

        Player player = getMediaPlayer();
        MediaSource source = new MediaSource();

        User user = getPlaybackState().getUser();
        // These checks repeat the early null checks on fresh reads and throw if either value is
        // null at this point.
        Intrinsics.checkNotNull(user);
        Server server = getPlaybackState().getServer();
        Intrinsics.checkNotNull(server);
        source.url = movie.getStreamUrl(user, server);
        // The player source title is the app name, not the movie name.
        String string = getString(com.qvisiondeluxe.qd.R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
        source.title = string;
        player.play(source);

        // Seek to the timestamp stored in the view model
        getMediaPlayer().seekTo(getPlaybackState().timestamp);

        // Load movie info
        MovieViewModel movieViewModel = getPlaybackState();
        // Info is requested again on every start, for the same stream id that the history entry
        // uses.
        int infoMovieId = movie.getStreamId();
        movieViewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(movieViewModel), Dispatchers.getIO().plus(movieViewModel.exceptionHandler), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMovieInfoCoroutine(movieViewModel, infoMovieId, null));
    }

    @Override
    @NotNull
    public final MovieViewModel getPlaybackState() {
        // The first call creates the MovieViewModel through the factory; later calls return the
        // instance held in this fragment's ViewModelStore.
        return (MovieViewModel) viewModel$delegate.getValue();
    }
}
