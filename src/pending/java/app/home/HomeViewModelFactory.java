/*
 * Builds a HomeViewModel from ten injected providers. The constructor only stores the providers,
 * so no dependency is requested until get runs. Each get call then asks every provider once and
 * returns a new HomeViewModel.
 */
package app.home;

import app.data.settings.AppSettings;
import app.inject.DependencyProvider;
import app.provider.InstanceProvider;
import app.repository.AppRepository;
import app.repository.ChannelRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.MovieRepository;
import app.repository.RemoteRepository;
import app.repository.RemoteRepositoryFactory;
import app.repository.SeriesRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;
import app.status.StatusDaoHolderFactory;
import app.repository.AppRepositoryFactory;
import app.tasks.TaskHandler;

public final class HomeViewModelFactory implements DependencyProvider {
    /**
     * Each field's element type, not its name, fixes its constructor slot. In order the types are
     * AppRepository, RemoteRepository, MovieRepository, FavoriteDaoHolder, SeriesRepository,
     * ChannelRepository, VodDaoHolder, StatusDaoHolder, TaskHandler and AppSettings.
     */
    public final InstanceProvider<AppRepository> databaseProvider;
    public final InstanceProvider<RemoteRepository> settingsProvider;
    public final InstanceProvider<MovieRepository> channelRepositoryProvider;
    public final InstanceProvider<FavoriteDaoHolder> movieRepositoryProvider;
    public final InstanceProvider<SeriesRepository> seriesRepositoryProvider;
    public final InstanceProvider<ChannelRepository> epgRepositoryProvider;
    public final InstanceProvider<VodDaoHolder> playlistProvider;
    public final InstanceProvider<StatusDaoHolder> preferencesProvider;
    public final InstanceProvider<TaskHandler> dispatcherProvider;
    public final InstanceProvider<AppSettings> loggerProvider;

    /**
     * Three parameters are concrete factory types assigned to InstanceProvider fields, so for this
     * to compile each must be an InstanceProvider of the matching element type.
     */
    public HomeViewModelFactory(AppRepositoryFactory databaseProvider,
                                RemoteRepositoryFactory settingsProvider,
                                InstanceProvider<MovieRepository> channelRepositoryProvider,
                                InstanceProvider<FavoriteDaoHolder> movieRepositoryProvider,
                                InstanceProvider<SeriesRepository> seriesRepositoryProvider,
                                InstanceProvider<ChannelRepository> epgRepositoryProvider,
                                InstanceProvider<VodDaoHolder> playlistProvider,
                                StatusDaoHolderFactory preferencesProvider,
                                InstanceProvider<TaskHandler> dispatcherProvider,
                                InstanceProvider<AppSettings> loggerProvider) {
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.movieRepositoryProvider = movieRepositoryProvider;
        this.seriesRepositoryProvider = seriesRepositoryProvider;
        this.epgRepositoryProvider = epgRepositoryProvider;
        this.playlistProvider = playlistProvider;
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Providers are queried one after another in argument order. Whether each returns a shared or
     * a new object depends on that provider, and an exception from any of them stops construction.
     */
    @Override
    public final Object get() {
        // Map providers to HomeViewModel constructor order
        return new HomeViewModel(
            databaseProvider.get(),
            settingsProvider.get(),
            channelRepositoryProvider.get(),
            movieRepositoryProvider.get(),
            seriesRepositoryProvider.get(),
            epgRepositoryProvider.get(),
            playlistProvider.get(),
            preferencesProvider.get(),
            dispatcherProvider.get(),
            loggerProvider.get()
        );
    }
}
