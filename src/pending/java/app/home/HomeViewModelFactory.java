package app.home;

import app.data.settings.AppSettings;
import dagger.internal.Factory;
import javax.inject.Provider;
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
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class HomeViewModelFactory implements Factory {
    public final Provider<AppRepository> databaseProvider;
    public final Provider<RemoteRepository> settingsProvider;
    public final Provider<MovieRepository> channelRepositoryProvider;
    public final Provider<FavoriteDaoHolder> movieRepositoryProvider;
    public final Provider<SeriesRepository> seriesRepositoryProvider;
    public final Provider<ChannelRepository> epgRepositoryProvider;
    public final Provider<VodDaoHolder> playlistProvider;
    public final Provider<StatusDaoHolder> preferencesProvider;
    public final Provider<CoroutineExceptionHandler> dispatcherProvider;
    public final Provider<AppSettings> loggerProvider;

    public HomeViewModelFactory(AppRepositoryFactory databaseProvider,
                                RemoteRepositoryFactory settingsProvider,
                                Provider<MovieRepository> channelRepositoryProvider,
                                Provider<FavoriteDaoHolder> movieRepositoryProvider,
                                Provider<SeriesRepository> seriesRepositoryProvider,
                                Provider<ChannelRepository> epgRepositoryProvider,
                                Provider<VodDaoHolder> playlistProvider,
                                StatusDaoHolderFactory preferencesProvider,
                                Provider<CoroutineExceptionHandler> dispatcherProvider,
                                Provider<AppSettings> loggerProvider) {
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
