/*
 * Wires the main screen's dependencies out of the app component. The constructor turns the
 * component's bindings into providers and builds a class-keyed map of view-model providers. It
 * then builds one memoized ViewModelFactory over that map, and a class-keyed map of screen
 * providers that take that factory. inject hands MainFragment a fragment factory over the screen
 * map, the shared view-model factory and the player. SwitchingProvider reads this component's
 * fields only when get() is called. So the constructor needs them in order: the repository fields
 * before viewModels, viewModels before viewModelFactory, and viewModelFactory before fragments.
 */
package app.di;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import adapters.AppListAdapter;

import app.adapters.ThemesAdapter;
import app.channels.ChannelGridFragment;
import app.channels.ChannelViewModel;
import app.chat.ChatAdapterProvider;
import app.chat.ChatFragment;
import app.chat.ChatViewModel;
import app.data.settings.AppSettings;
import app.guide.GuideFragment;
import app.guide.GuideViewModel;
import app.home.menu.HomeMenuFragment;
import app.home.menu.MenuViewModel;
import app.main.DependencyProvider;
import app.main.MainFragment;
import app.main.MainViewModel;
import app.media.MovieListViewModel;
import app.media.MoviesFragment;
import app.menu.MenuAdapter;
import app.menu2.SettingsFragment;
import app.menu3.MenuFragment;
import app.movies.MoviePosterAdapter;
import app.navigation.categories.CategoriesNavigationViewModel;
import app.navigation.eventcategories.EventCategoriesViewModel;
import app.navigation.sports.SportsEventNavigationAdapterBinder;
import app.pin.PinDialogFragment;
import app.pin2.UpdatePinDialog;
import app.pin3.RemovePinDialog;
import app.profiles.ProfileProvider;
import app.recording.RecordingDirectoryFragment;
import app.recordings.RecordingsFragment;
import app.recordings.RecordingsViewModel;
import app.recordings2.RecordingAdapter;
import app.repository.AppRepository;
import app.repository.CategoryRepository;
import app.repository.ChannelRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.MovieRepository;
import app.repository.ProgramRepository;
import app.repository.RemoteRepository;
import app.repository.SearchRepository;
import app.repository.SeriesRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;
import app.search.SearchAdapter;
import app.speedtest.SpeedTestFragment;
import app.speedtest.SpeedTestViewModel;
import app.themes.ThemesFragment;
import app.themes.ThemesViewModel;
import app.ui.channels.ChannelAdapter;
import app.ui.favorites.FavoritesAdapter;
import app.ui.home.FavoritesFragment;
import app.ui.list.AppListFragment;
import app.ui.list.AppListViewModel;
import app.ui.search.SearchFragment;
import app.ui.search.SearchViewModel;
import app.ui.settings.SettingsAdapter2;
import app.api.AuthInterceptor;
import app.series.SeriesAdapter;

import catchupcategories.CatchupCategoriesFragment;

import com.google.common.collect.ImmutableMap;
import com.welbera.androidiptv.main.home.HomeFragment;
import com.welbera.recording.RecordingRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eventcategories.EventCategoriesFragment;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

import livecategories.LiveCategoriesFragment;

import moviecategories.MovieCategoriesFragment;

import series.SeriesFragment;
import series.SeriesListViewModel;

import sports.SportsFragment;
import sports.SportsViewModel;

/**
 * The main screen's part of the graph: the screens its child fragment factory builds, the view
 * models they all read through one ViewModelFactory, and the preview player. Bindings are read
 * from the app component; what it does not hold is built here by id.
 */
public final class MainComponent {
    /**
     * Every provider below either comes from this component's fields or is built from them
     * together with this object.
     */
    public final AppComponentImpl component;
    /**
     * Holds an ApplicationProvider, and the MainViewModel and GuideViewModel entries cast it back
     * to that type, so the cast holds only while this field is assigned one.
     */
    public final Provider<Application> application;
    public final Provider<RemoteRepository> remoteRepository;
    public final Provider<AppRepository> appRepository;
    public final Provider<FavoriteDaoHolder> favoriteDaoHolder;
    public final Provider<VodDaoHolder> vodDaoHolder;
    public final Provider<StatusDaoHolder> statusDaoHolder;
    /**
     * These four are plain SwitchingProviders with no DoubleCheck, so each get() builds a new
     * repository; HomeViewModel and MovieListViewModel, for example, each receive their own
     * MovieRepository.
     */
    public final Provider<MovieRepository> movieRepository;
    public final Provider<SeriesRepository> seriesRepository;
    public final Provider<ProgramRepository> programRepository;
    public final Provider<SearchRepository> searchRepository;
    /**
     * Wrapped in DoubleCheck, so every get() returns the same ViewModelFactory instance once it
     * has been built.
     */
    public final Provider<ViewModelFactory> viewModelFactory;
    /**
     * Guava's ImmutableMap builder throws IllegalArgumentException from build() if a key is put
     * twice, so each view-model class may appear only once here.
     */
    public final ImmutableMap<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;
    /**
     * Handed to MapFragmentFactory in inject; a screen class that is not a key here is not
     * produced through this map.
     */
    public final ImmutableMap<Class<? extends Fragment>, Provider<Fragment>> fragments;

    public MainComponent(AppComponentImpl component) {
        this.component = component;
        // The component's context is cast to Application, so a component built with any other kind
        // of context throws ClassCastException here.
        application = new ApplicationProvider((Application) component.context);
        remoteRepository = component.favoriteRepository;
        appRepository = (Provider) component.configRepository;
        favoriteDaoHolder = new SwitchingFactory(component.channelDao, 20);
        vodDaoHolder = (Provider) FeatureProvider.vodDaoHolderProvider(component.epgDao);
        statusDaoHolder = ProfileProvider.create(component.favoriteDao, component.historyDao);
        // programRepository must be assigned before the map is built, because the MainViewModel
        // entry captures the provider itself; entries 10 to 29 read these fields later, through
        // main.
        movieRepository = new SwitchingProvider(this, 0);
        seriesRepository = new SwitchingProvider(this, 1);
        programRepository = new SwitchingProvider(this, 2);
        searchRepository = new SwitchingProvider(this, 3);
        // Only providers are stored, so no view model is created while the map is built; the
        // SwitchingProvider entries are resolved by the switch in provide().
        viewModels = ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builder()
                .put(MainViewModel.class, new DependencyProvider((ApplicationProvider) application,
                        component.syncRepository, programRepository, component.channelRepository,
                        component.preferences, component.sessionHolder, component.errorHandler, 0))
                .put(GuideViewModel.class, new DependencyProvider((ApplicationProvider) application,
                        component.preferences, component.channelRepository, favoriteDaoHolder,
                        component.contextResource, component.startRepository, remoteRepository, 1))
                .put(app.menu2.GuideViewModel.class, new app.menu2.ViewModelFactory(component.preferences,
                        remoteRepository, appRepository, favoriteDaoHolder, component.errorHandler, 0))
                .put(AppListViewModel.class, new app.ui.list.SwitchingProvider(remoteRepository, appRepository,
                        (Factory) favoriteDaoHolder, component.errorHandler, 0))
                .put(ChannelViewModel.class, new app.ui.list.SwitchingProvider(component.channelRepository,
                        remoteRepository, (Factory) favoriteDaoHolder, component.errorHandler, 1))
                .put(ThemesViewModel.class, new app.themes.ApiServiceProvider(remoteRepository, appRepository,
                        component.preferences, favoriteDaoHolder, component.errorHandler, 0))
                .put(ChatViewModel.class, new FeatureProvider(remoteRepository, 5))
                .put(app.pin.SettingsViewModel.class, new CoreProvider(component.preferences, 7))
                .put(app.pin3.RemovePinViewModel.class, new CoreProvider(component.preferences, 6))
                .put(app.pin2.PinSettingsViewModel.class, new FeatureProvider(component.preferences, 10))
                .put(MenuViewModel.class, new SwitchingProvider(this, 10))
                .put(app.ui.home.HomeViewModel.class, new SwitchingProvider(this, 11))
                .put(CategoriesNavigationViewModel.class, new SwitchingProvider(this, 12))
                .put(EventCategoriesViewModel.class, new SwitchingProvider(this, 13))
                .put(MovieListViewModel.class, new SwitchingProvider(this, 14))
                .put(SeriesListViewModel.class, new SwitchingProvider(this, 15))
                .put(SearchViewModel.class, new SwitchingProvider(this, 16))
                .put(SportsViewModel.class, new SwitchingProvider(this, 17))
                .put(RecordingsViewModel.class, new SwitchingProvider(this, 18))
                .put(SpeedTestViewModel.class, new SwitchingProvider(this, 19))
                .put(app.series.details.SeriesDetailsViewModel.class, new SwitchingProvider(this, 20))
                .put(app.series.episodes.EpisodeViewModel.class, new SwitchingProvider(this, 21))
                .put(app.navigation.catchupdate.CatchupDateNavigationViewModel.class, new SwitchingProvider(this, 22))
                .put(app.catchup.CatchupViewModel.class, new SwitchingProvider(this, 23))
                .put(app.parental.ParentalViewModel.class, new SwitchingProvider(this, 29))
                .put(ui.filepicker.FilePickerViewModel.class, new FeatureProvider(component.preferences, 7))
                .build();
        // Assigned after viewModels, because id 4 wraps m.viewModels when first resolved. Assigned
        // before fragments, because several of those entries capture this provider and would
        // otherwise capture null, since a final field not yet assigned still reads as null inside
        // the constructor.
        viewModelFactory = DoubleCheck.provider(new SwitchingProvider(this, 4));
        // Through provide(), each SwitchingProvider entry of ids 30 and up pairs the shared
        // view-model factory with a fresh adapter, so each get() yields a new screen with its own
        // adapter.
        fragments = ImmutableMap.<Class<? extends Fragment>, Provider<Fragment>>builder()
                .put(HomeFragment.class, new FeatureProvider(viewModelFactory, 6))
                .put(GuideFragment.class, new CoreProvider(viewModelFactory, 5))
                .put(SpeedTestFragment.class, new CoreProvider(viewModelFactory, 9))
                .put(UpdatePinDialog.class, new CoreProvider(viewModelFactory, 8))
                .put(RemovePinDialog.class, new FeatureProvider(viewModelFactory, 8))
                .put(PinDialogFragment.class, new FeatureProvider(viewModelFactory, 9))
                .put(HomeMenuFragment.class, new SwitchingProvider(this, 30))
                .put(LiveCategoriesFragment.class, new SwitchingProvider(this, 31))
                .put(MovieCategoriesFragment.class, new SwitchingProvider(this, 32))
                .put(CatchupCategoriesFragment.class, new SwitchingProvider(this, 33))
                .put(EventCategoriesFragment.class, new SwitchingProvider(this, 34))
                .put(MenuFragment.class, new SwitchingProvider(this, 35))
                .put(MoviesFragment.class, new SwitchingProvider(this, 36))
                .put(SeriesFragment.class, new SwitchingProvider(this, 37))
                .put(ChannelGridFragment.class, new SwitchingProvider(this, 38))
                .put(SportsFragment.class, new SwitchingProvider(this, 39))
                .put(AppListFragment.class, new SwitchingProvider(this, 40))
                .put(FavoritesFragment.class, new SwitchingProvider(this, 41))
                .put(ThemesFragment.class, new SwitchingProvider(this, 42))
                .put(RecordingsFragment.class, new SwitchingProvider(this, 43))
                .put(SearchFragment.class, new SwitchingProvider(this, 44))
                .put(SettingsFragment.class, new SwitchingProvider(this, 45))
                .put(ChatFragment.class, new SwitchingProvider(this, 46))
                .put(app.series.details.SeriesDetailsFragment.class, new SwitchingProvider(this, 47))
                .put(app.series.episodes.EpisodesFragment.class, new SwitchingProvider(this, 48))
                .put(app.navigation.catchupdate.ChannelCatchupFragment.class, new SwitchingProvider(this, 49))
                .put(app.catchup.CatchupFragment.class, new SwitchingProvider(this, 50))
                .put(app.parental.LockCategoriesDialog.class, new SwitchingProvider(this, 59))
                .put(RecordingDirectoryFragment.class, new SwitchingProvider(this, 61))
                .build();
    }

    /** Hands the main screen its child fragment factory, its view model factory and the player. */
    public final void inject(MainFragment fragment) {
        // A new MapFragmentFactory is created on each inject call, over the same immutable screen
        // map.
        fragment.fragmentFactory = new MapFragmentFactory(fragments);
        // Since this goes through the DoubleCheck, the fragment receives the same ViewModelFactory
        // instance that the screens built by ids 30 and up receive.
        fragment.viewModelFactory = viewModelFactory.get();
        fragment.mediaPlayer = component.player.get();
    }

    /** Builds, by id, the repositories, view models and screens the app component has no binding for. */
    public static final class SwitchingProvider<T> implements Factory<T> {
        /**
         * main supplies the fields a case reads, and id selects the case in provide().
         */
        public final MainComponent main;
        public final int id;

        public SwitchingProvider(MainComponent main, int id) {
            this.main = main;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // The cast is unchecked, so a provider whose T does not match what its id returns
            // fails with ClassCastException where the caller uses the value, not here.
            return (T) provide();
        }

        /**
         * Builds a new object on every call and caches nothing; the only sharing comes from the
         * DoubleCheck around id 4.
         */
        private Object provide() {
            MainComponent m = main;
            AppComponentImpl c = m.component;
            // Settings, interceptor and error handler are resolved before the switch for every id,
            // including ones that never use them such as 4 or 10, so each get() calls these three
            // providers.
            AppSettings settings = c.preferences.get();
            AuthInterceptor auth = c.executors.get();
            CoroutineExceptionHandler handler = c.errorHandler.get();
            // For example, id 36 resolves the shared factory and returns a MoviesFragment with a
            // new MoviePosterAdapter, while id 14 leaves factory null and never reads it.
            ViewModelFactory factory = id >= 30 ? m.viewModelFactory.get() : null;
            switch (id) {
                // Each repository takes the same settings and interceptor plus one DAO, cast to
                // the concrete type that repository's constructor takes, so the component's
                // binding must hold that type.
                case 0: return new MovieRepository(settings, auth, (app.dao.MovieDao) c.vodDao.get());
                case 1: return new SeriesRepository(settings, auth, (app.dao.SeriesDao) c.seriesDao.get());
                case 2: return new ProgramRepository(settings, auth, (app.dao.ProgramDao) c.dataSource.get());
                case 3: return new SearchRepository(settings, auth, (app.dao.ProviderDao) c.recordingDao.get());
                // Created only through the DoubleCheck in viewModelFactory, so the view-model map
                // is wrapped by a single factory.
                case 4: return new ViewModelFactory(m.viewModels);
                // Takes no dependencies; a new instance is returned on each get().
                case 10: return new MenuViewModel();
                // Receives fresh MovieRepository and SeriesRepository instances from the plain
                // providers, not ones shared with other view models.
                case 11: return new app.ui.home.HomeViewModel(m.appRepository.get(), m.remoteRepository.get(),
                        m.movieRepository.get(), m.favoriteDaoHolder.get(), m.seriesRepository.get(),
                        c.channelRepository.get(), m.vodDaoHolder.get(), m.statusDaoHolder.get(), handler, settings);
                case 12: return new CategoriesNavigationViewModel(c.categories.get(), settings, handler);
                case 13: return new EventCategoriesViewModel(m.remoteRepository.get(), handler);
                case 14: return new MovieListViewModel(m.movieRepository.get(), m.remoteRepository.get(),
                        m.favoriteDaoHolder.get(), m.statusDaoHolder.get(), settings, m.vodDaoHolder.get(), handler);
                case 15: return new SeriesListViewModel(m.remoteRepository.get(), m.seriesRepository.get(),
                        m.statusDaoHolder.get(), m.favoriteDaoHolder.get(), settings, m.vodDaoHolder.get(), handler);
                case 16: return new SearchViewModel(m.searchRepository.get(), m.remoteRepository.get(),
                        c.channelRepository.get(), m.movieRepository.get(), m.seriesRepository.get(),
                        m.statusDaoHolder.get(), settings, m.favoriteDaoHolder.get(), handler);
                case 17: return new SportsViewModel(m.remoteRepository.get(), c.channelRepository.get());
                // The component's contextResource binding is cast to RecordingRepository, so that
                // binding must provide one or this throws ClassCastException.
                case 18: return new RecordingsViewModel((RecordingRepository) c.contextResource.get(), c.channelRepository.get());
                // The Application comes from this component's ApplicationProvider, that is, the
                // app component's context.
                case 19: return new SpeedTestViewModel(m.application.get(), m.remoteRepository.get());
                case 20: return new app.series.details.SeriesDetailsViewModel(m.remoteRepository.get(), handler);
                case 21: return new app.series.episodes.EpisodeViewModel(settings, m.favoriteDaoHolder.get(),
                        m.vodDaoHolder.get(), m.remoteRepository.get(), m.statusDaoHolder.get(), handler);
                case 22: return new app.navigation.catchupdate.CatchupDateNavigationViewModel(m.remoteRepository.get(), handler);
                case 23: return new app.catchup.CatchupViewModel(m.remoteRepository.get(), m.favoriteDaoHolder.get(), settings, handler);
                case 29: return new app.parental.ParentalViewModel(c.categories.get(), handler);
                // Menu-style screens each get a new MenuAdapter; cases 47 and 49 also use it for
                // the series details and catch-up channel screens.
                case 30: return new HomeMenuFragment(factory, new MenuAdapter());
                case 31: return new LiveCategoriesFragment(factory, new MenuAdapter());
                case 32: return new MovieCategoriesFragment(factory, new MenuAdapter());
                case 33: return new CatchupCategoriesFragment(factory, new MenuAdapter());
                case 34: return new EventCategoriesFragment(factory, new MenuAdapter());
                case 35: return new MenuFragment(factory, new MenuAdapter());
                case 36: return new MoviesFragment(factory, new MoviePosterAdapter());
                case 37: return new SeriesFragment(factory, new SeriesAdapter());
                case 38: return new ChannelGridFragment(factory, new ChannelAdapter());
                case 39: return new SportsFragment(factory, new SportsEventNavigationAdapterBinder());
                // Here and in case 42 the adapter comes first and the factory second, unlike the
                // other screens.
                case 40: return new AppListFragment(new AppListAdapter(), factory);
                case 41: return new FavoritesFragment(factory, new FavoritesAdapter());
                case 42: return new ThemesFragment(new ThemesAdapter(), factory);
                case 43: return new RecordingsFragment(factory, new RecordingAdapter());
                case 44: return new SearchFragment(factory, new SearchAdapter());
                case 45: return new SettingsFragment(factory, new SettingsAdapter2());
                case 46: return new ChatFragment(factory, new app.chat.ChatAdapter());
                case 47: return new app.series.details.SeriesDetailsFragment(factory, new MenuAdapter());
                case 48: return new app.series.episodes.EpisodesFragment(factory, new app.episodes.EpisodeAdapter());
                case 49: return new app.navigation.catchupdate.ChannelCatchupFragment(factory, new MenuAdapter());
                case 50: return new app.catchup.CatchupFragment(factory, new app.adapters.CatchupAdapter());
                // The only screen whose adapter is read from the holder's INSTANCE provider
                // instead of being created with new; the result is cast to CategoryAdapter.
                case 59: return new app.parental.LockCategoriesDialog(factory, (app.parental.CategoryAdapter) app.parental.CategoryAdapterProvider.SingletonHolder.INSTANCE.get());
                case 61: return new RecordingDirectoryFragment(factory, new ui.filepicker.FileAdapter());
                // Ids with no case, such as 5 to 9, 24 to 28, 51 to 58 and 60, end here with the
                // id carried in the AssertionError.
                default: throw new AssertionError(id);
            }
        }
    }
}
