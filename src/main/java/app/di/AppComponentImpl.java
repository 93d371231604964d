/*
 * Builds the app's object graph by hand, in Dagger's style: the constructor creates every provider
 * once, in dependency order, and keeps them in fields for the injector and factory methods to
 * read. Providers wrapped by DoubleCheck build their object on the first get() and return that
 * same object afterwards, so the HTTP plugin, settings, database and similar objects are shared
 * app-wide. Unwrapped factories are not memoized this way. The inject methods pull from these
 * providers to fill fields, and viewModelFactory and the worker map route class keys to providers.
 * Feature factories and player components are new wrappers around this component on each call.
 */
package app.di;

import android.content.Context;

import api.ApiServiceFactory;

import app.config.selector.ConfigSelector;

import app.api.AuthInterceptorFactory;

import com.google.common.collect.ImmutableMap;
import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.androidiptv.start.StartActivity;
import com.welbera.androidiptv.workmanager.ConfigWorker;
import com.welbera.androidiptv.workmanager.ConfigWorkerProvider;
import com.welbera.androidiptv.workmanager.ExternalPlayerWorker;
import com.welbera.androidiptv.workmanager.ExternalPlayerWorkerProvider;
import com.welbera.androidiptv.workmanager.FavoriteWorker;
import com.welbera.androidiptv.workmanager.FavoriteWorkerProvider;
import com.welbera.androidiptv.workmanager.SyncWorker;
import com.welbera.androidiptv.workmanager.SyncWorkerProvider;
import com.welbera.androidiptv.workmanager.WatchStatusWorker;
import com.welbera.androidiptv.workmanager.WatchStatusWorkerProvider;
import com.welbera.dataprovider.local.DPDatabase;
import com.welbera.dataprovider.models.ThemeManifest;

import app.data.ThemeSettings;

import config.ConfigRepositoryFactory;

import crypto.CipherFactory;
import app.reminder.MainViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import app.repository.CategoryRepository;
import app.repository.ChannelRepository;
import app.repository.AppDependencies;
import app.repository.AppRepositoryFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

import startup.StartViewModel;

import network.ApiClientFactory;
import network.ApiUrlFactory;

import parser.ParserFactory;

import app.theme.StyleAttrInflater;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.media.Player;

import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin;

import repository.RepositoryFactory;

import app.network.serialization.KeyValueStore;
import app.api.AuthInterceptor;

import app.data.settings.AppSettings;
import settings.SessionHolder;
import app.data.settings.PushNotificationService;

import app.network.serialization.KeyValueStore;

import sync.SyncRepositoryFactory;

import workers.AppWorkerFactory;

public class AppComponentImpl implements AppComponent {
    /**
     * Alias of this, passed to every wrapper and sub-component, so all of them reach the providers
     * held here.
     */
    public final AppComponentImpl self = this;
    /**
     * The application itself; contextProvider wraps the same object.
     */
    public final Context context;
    /**
     * Fields are public and non-final but are assigned only in the constructor; a field read there
     * before its own assignment is still null.
     */
    public Provider<AuthInterceptor> executors;
    public Provider<HttpLoggingInterceptor> logProvider;
    public Provider<BugsnagOkHttpPlugin> plugin;
    public Provider<OkHttpClient.Builder> clientBuilder;
    public ApiClientFactory dbConfig;
    public CipherFactory cryptoConfig;
    public Factory<Context> contextProvider;
    public ApiServiceFactory apiService;
    public Provider<KeyValueStore> preferenceStorage;
    public Provider<AppSettings> preferences;
    public Provider<DPDatabase> database;
    public SwitchingFactory dataSource;
    public SyncRepositoryFactory syncRepository;
    public SyncWorkerProvider syncWorkerProvider;
    public SwitchingFactory contextHelper;
    public ConfigRepositoryFactory configRepository;
    public ConfigWorkerProvider configWorkerProvider;
    public AppRepositoryFactory favoriteRepository;
    public FavoriteWorkerProvider favoriteWorkerProvider;
    public WatchStatusWorkerProvider watchStatusWorkerProvider;
    public ExternalPlayerWorkerProvider externalPlayerWorkerProvider;
    public Provider<ThemeManifest> themes;
    public Provider<ThemeSettings> themeSettings;
    public Provider<ConfigSelector> configSelector;
    public RepositoryFactory mainViewModelProvider;
    public SwitchingFactory deviceProvider;
    public SwitchingFactory startRepository;
    public Provider<androidx.lifecycle.ViewModel> sharedViewModelProvider;
    public Provider<SessionHolder> sessionHolder;
    public Provider<AppDependencies> epgRepository;
    public Provider<ChannelRepository> channelRepository;
    public Provider<CoroutineExceptionHandler> errorHandler;
    public SwitchingFactory channelDao;
    public SwitchingFactory contextResource;
    public SwitchingFactory vodDao;
    public SwitchingFactory seriesDao;
    public SwitchingModuleFactory epgDao;
    public SwitchingModuleFactory favoriteDao;
    public SwitchingModuleFactory historyDao;
    public Provider<CategoryRepository> categories;
    public SwitchingModuleFactory recordingDao;
    public Provider<Player> player;
    /** The bindings below are the ones above, under the names the player screens read. */
    public Provider<AppSettings> appSettingsProvider;
    public Provider<AppSettings> settingsProvider;
    public Provider<app.media.Player> mediaPlayerProvider;
    public Provider<app.media.Player> playerProvider;
    public Provider<CoroutineExceptionHandler> scopeProvider;
    /** The movie player's sources: AuthInterceptor, MovieDao, the two status DAOs, HistoryDao and RemoteRepository. */
    public Provider dataSourceProvider;
    public SwitchingFactory coreProvider;
    public SwitchingModuleFactory profileSourceProvider;
    public SwitchingModuleFactory profileStoreProvider;
    public SwitchingModuleFactory featureSourceProvider;
    public AppRepositoryFactory sharedInstance;
    /** The main screen's view model (app.main.MainViewModel), which its menus and settings share. */
    public app.main.DependencyProvider mainScreenViewModelProvider;
    /**
     * Refers to the imported app.reminder.MainViewModel, not app.main.MainViewModel; the two share
     * a simple name, so the fully qualified name matters wherever both appear, as in
     * viewModelFactory.
     */
    public final Class<? extends androidx.lifecycle.ViewModel> sharedViewModelClass = MainViewModel.class;

    /**
     * Assignments must stay in this order: each factory is handed the current value of the fields
     * it depends on, so moving a line above the assignment of a field it reads would pass null
     * into that factory.
     */
    public AppComponentImpl(IPTVApplication application) {
        context = application;
        // DoubleCheck.provider memoizes: the first get() builds the object under a lock and later
        // calls return the same one, which makes these bindings singletons for this component.
        executors = DoubleCheck.provider(AuthInterceptorFactory.InstanceHolder.INSTANCE);
        logProvider = DoubleCheck.provider(new HttpLoggingInterceptorProvider());
        plugin = DoubleCheck.provider(PluginProvider.InstanceHolder.INSTANCE);
        // Takes the memoized plugin provider, so every OkHttp builder gets the same plugin
        // instance that injectApplication later hands to the application.
        clientBuilder = DoubleCheck.provider(new ClientBuilderProvider(plugin));
        dbConfig = new ApiClientFactory(executors, logProvider, clientBuilder);
        cryptoConfig = new CipherFactory(IvSpecProvider.InstanceHolder.INSTANCE,
                SecretKeyProvider.InstanceHolder.INSTANCE, 15);
        ApiUrlFactory apiUrlFactory = ApiUrlFactory.InstanceHolder.INSTANCE;
        RepositoryFactory cipherRepository = new RepositoryFactory(cryptoConfig, apiUrlFactory, 19);
        // Wraps the application as a fixed-instance factory; every context-based binding below
        // takes this rather than the raw field.
        contextProvider = InstanceFactory.create(application);
        SwitchingFactory contextService = new SwitchingFactory(contextProvider, 2);
        apiService = new ApiServiceFactory(PreferencesProvider.InstanceHolder.INSTANCE, dbConfig, cipherRepository,
                apiUrlFactory, contextService, 1);
        // Storage, settings and database form a chain: settings read storage, and the database
        // provider reads both the context and settings, so these three must be built in this
        // order.
        preferenceStorage = DoubleCheck.provider(new SwitchingModuleFactory(contextProvider, 2));
        preferences = DoubleCheck.provider(new SwitchingFactory(preferenceStorage, 12));
        database = DoubleCheck.provider(new RepositoryFactory(contextProvider, preferences, 18));
        // Many DAO and source factories below take database, so they all reach the one memoized
        // database instance.
        dataSource = new SwitchingFactory(database, 16);
        ParserFactory authInterceptor = new ParserFactory(dbConfig,
                ConfigStringProvider.InstanceHolder.INSTANCE, dataSource, 2);
        syncRepository = new SyncRepositoryFactory(apiService, database, preferences, authInterceptor, executors, 1);
        syncWorkerProvider = new SyncWorkerProvider(syncRepository, preferences);
        contextHelper = new SwitchingFactory(contextProvider, 1);
        SwitchingModuleFactory configStorage = new SwitchingModuleFactory(contextProvider, 3);
        configRepository = new ConfigRepositoryFactory(apiService, executors, preferences, contextHelper, database,
                configStorage, 2);
        configWorkerProvider = new ConfigWorkerProvider(configRepository);
        // favoriteRepository is reused by the favorite and watch status worker providers and later
        // aliased as sharedInstance.
        favoriteRepository = new AppRepositoryFactory((Provider) preferences, executors, apiService, database, cryptoConfig);
        favoriteWorkerProvider = new FavoriteWorkerProvider(favoriteRepository, preferences);
        watchStatusWorkerProvider = new WatchStatusWorkerProvider(favoriteRepository, preferences);
        externalPlayerWorkerProvider = new ExternalPlayerWorkerProvider(configRepository);
        themes = DoubleCheck.provider(new SwitchingModuleFactory(contextProvider, 1));
        themeSettings = DoubleCheck.provider(new RepositoryFactory(preferences, themes, 22));
        SwitchingFactory selectorSource = new SwitchingFactory(contextProvider, 3);
        configSelector = DoubleCheck.provider(new SwitchingModuleFactory(selectorSource, 0));
        mainViewModelProvider = new RepositoryFactory(configRepository, preferences, 17);
        deviceProvider = new SwitchingFactory(contextProvider, 0);
        SwitchingFactory startSource = new SwitchingFactory(database, 17);
        startRepository = new SwitchingFactory(startSource, 21);
        sharedViewModelProvider = new CipherFactory(deviceProvider, startRepository, 0);
        sessionHolder = DoubleCheck.provider(new SwitchingModuleFactory(contextProvider, 12));
        // Memoized, so the AppDependencies object is built once and shared.
        epgRepository = DoubleCheck.provider(new ApiServiceFactory(preferences, executors, cryptoConfig, contextHelper,
                apiService, 2));
        SwitchingModuleFactory channelSource = new SwitchingModuleFactory(database, 13);
        channelRepository = DoubleCheck.provider(new RepositoryFactory(channelSource, dataSource, 20));
        errorHandler = DoubleCheck.provider(ExceptionHandlerProvider.InstanceHolder.INSTANCE);
        channelDao = new SwitchingFactory(database, 14);
        contextResource = new SwitchingFactory(contextProvider, 4);
        vodDao = new SwitchingFactory(database, 15);
        seriesDao = new SwitchingFactory(database, 18);
        epgDao = new SwitchingModuleFactory(database, 14);
        favoriteDao = new SwitchingModuleFactory(database, 15);
        historyDao = new SwitchingModuleFactory(database, 17);
        SwitchingFactory categorySource = new SwitchingFactory(database, 13);
        categories = DoubleCheck.provider(new SwitchingFactory(categorySource, 19));
        recordingDao = new SwitchingModuleFactory(database, 16);
        // Memoized, so the whole app uses one Player; mediaPlayerProvider and playerProvider below
        // alias this provider.
        player = DoubleCheck.provider(new SwitchingFactory(contextProvider, 22));
        // The aliases copy provider references, so each alias and its source return the same
        // memoized object; reassigning a source field later would not update the alias.
        appSettingsProvider = preferences;
        settingsProvider = preferences;
        // The raw cast changes only the static type; get() still returns the same memoized Player.
        mediaPlayerProvider = (Provider) player;
        playerProvider = (Provider) player;
        scopeProvider = errorHandler;
        dataSourceProvider = executors;
        coreProvider = vodDao;
        profileSourceProvider = favoriteDao;
        profileStoreProvider = historyDao;
        featureSourceProvider = epgDao;
        sharedInstance = favoriteRepository;
        // A plain lambda with no memoizing: each get() builds a new ProgramRepository, fetching
        // settings, the auth interceptor and the database at that moment.
        Provider<app.repository.ProgramRepository> programRepository = () -> new app.repository.ProgramRepository(
                preferences.get(), executors.get(), database.get().programDao());
        // Passes providers rather than resolved instances for the repositories, settings, session
        // holder and error handler.
        mainScreenViewModelProvider = new app.main.DependencyProvider(new ApplicationProvider(application),
                syncRepository, programRepository, channelRepository, preferences, sessionHolder, errorHandler, 0);
    }

    @Override
    public final void injectStartActivity(StartActivity activity) {
        // Each injection builds a fresh ViewModelFactory, while preferences is the shared memoized
        // settings object.
        activity.preferences = preferences.get();
        activity.factory = viewModelFactory();
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        activity.preferences = preferences.get();
        // Field a receives the memoized ConfigSelector.
        activity.a = configSelector.get();
        activity.factory = viewModelFactory();
        // The object bound as SessionHolder must also be a PushNotificationService; otherwise this
        // cast throws ClassCastException during injection.
        activity.pushNotificationService = (PushNotificationService) sessionHolder.get();
    }

    @Override
    public final void injectApplication(IPTVApplication application) {
        // Maps each worker class to its provider; ImmutableMap.of rejects duplicate keys with
        // IllegalArgumentException, so each worker class can appear only once.
        ImmutableMap workers = ImmutableMap.of(
                SyncWorker.class, syncWorkerProvider,
                ConfigWorker.class, configWorkerProvider,
                FavoriteWorker.class, favoriteWorkerProvider,
                WatchStatusWorker.class, watchStatusWorkerProvider,
                ExternalPlayerWorker.class, externalPlayerWorkerProvider);
        application.workerFactory = new AppWorkerFactory(workers);
        application.themeInterceptor = new StyleAttrInflater();
        // The application field named configSelector receives the memoized ThemeSettings object.
        application.configSelector = themeSettings.get();
        // Same plugin instance that ClientBuilderProvider registered as the event listener on
        // every OkHttp builder, because plugin is memoized.
        application.bsOkHttpPlugin = plugin.get();
    }

    public final ViewModelFactory viewModelFactory() {
        // Rebuilt on every call, but the values are the shared provider fields. The two
        // MainViewModel keys are different classes: app.reminder's maps to sharedViewModelProvider
        // and app.main's to mainScreenViewModelProvider.
        ImmutableMap viewModels = ImmutableMap.of(
                StartViewModel.class, mainViewModelProvider,
                MainViewModel.class, sharedViewModelProvider,
                app.main.MainViewModel.class, mainScreenViewModelProvider);
        return new ViewModelFactory(viewModels);
    }

    @Override
    public final ChannelFactoryImpl channelFactory() {
        // Each call returns a new wrapper; the wrappers hold no state beyond this component.
        return new ChannelFactoryImpl(self);
    }

    @Override
    public final EpgFactoryImpl epgFactory() {
        return new EpgFactoryImpl(self);
    }

    @Override
    public final ProfileFactoryImpl profileFactory() {
        return new ProfileFactoryImpl(self);
    }

    @Override
    public final PlayerFactoryImpl playerFactory() {
        return new PlayerFactoryImpl(self);
    }

    @Override
    public final VodFactoryImpl vodFactory() {
        return new VodFactoryImpl(self);
    }

    @Override
    public final SeriesFactoryImpl seriesFactory() {
        return new SeriesFactoryImpl(self);
    }

    @Override
    public final FavoritesFactoryImpl favoritesFactory() {
        return new FavoritesFactoryImpl(self);
    }

    /**
     * Built exactly like playerFactory: a new PlayerFactoryImpl over the same component.
     */
    @Override
    public final PlayerFactoryImpl dvrPlayerFactory() {
        return new PlayerFactoryImpl(self);
    }

    @Override
    public final SettingsFactoryImpl settingsFactory() {
        return new SettingsFactoryImpl(self);
    }

    @Override
    public final PlayerScreenComponent moviePlayerComponent() {
        // The movie, catchup and local player components are all built identically here; each call
        // returns a new PlayerScreenComponent over this component.
        return new PlayerScreenComponent(self);
    }

    @Override
    public final PlayerScreenComponent catchupPlayerComponent() {
        return new PlayerScreenComponent(self);
    }

    @Override
    public final PlayerScreenComponent localPlayerComponent() {
        return new PlayerScreenComponent(self);
    }

    @Override
    public final MainComponent mainComponent() {
        // A new MainComponent per call, built over this component.
        return new MainComponent(self);
    }
}
