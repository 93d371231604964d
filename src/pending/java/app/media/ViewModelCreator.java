/*
 * A provider that builds a new list view model on each get call. It picks the class by the index
 * given at construction and fills the seven constructor arguments from seven injected providers,
 * reading each provider once per call. Index 0 builds a MovieListViewModel; any other index builds
 * a SeriesListViewModel.
 */
package app.media;

import app.data.settings.AppSettings;
import app.repository.FavoriteDaoHolder;
import app.repository.MovieRepository;
import app.repository.RemoteRepository;
import app.repository.SeriesRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;
import app.tasks.TaskHandler;

import series.SeriesListViewModel;

public final class ViewModelCreator implements qa.c_2 {
    public final int providerIndex;
    /**
     * The names follow the movie branch. The series branch reads these same fields in the same
     * slots but casts their values to other types.
     */
    public final gb.a_2 movieRepositoryProvider;
    public final gb.a_2 remoteRepositoryProvider;
    public final gb.a_2 favoriteRepositoryProvider;
    public final gb.a_2 watchStatusRepositoryProvider;
    public final gb.a_2 settingsProvider;
    public final gb.a_2 historyRepositoryProvider;
    public final gb.a_2 handlerProvider;

    public ViewModelCreator(gb.a_2 instanceProvider0, gb.a_2 instanceProvider1, gb.a_2 instanceProvider2, gb.a_2 instanceProvider3, gb.a_2 instanceProvider4, gb.a_2 instanceProvider5, gb.a_2 instanceProvider6, int v) {
        super();
        this.providerIndex = v;
        this.movieRepositoryProvider = instanceProvider0;
        this.remoteRepositoryProvider = instanceProvider1;
        this.favoriteRepositoryProvider = instanceProvider2;
        this.watchStatusRepositoryProvider = instanceProvider3;
        this.settingsProvider = instanceProvider4;
        this.historyRepositoryProvider = instanceProvider5;
        this.handlerProvider = instanceProvider6;
    }

    @Override  // qa.c_2
    public final Object get() {
        switch(this.providerIndex) {
            case 0: {
                // Each value is cast to the type its slot expects, so a provider supplying another
                // type throws ClassCastException here.
                return new MovieListViewModel(((MovieRepository)this.movieRepositoryProvider.get()), ((RemoteRepository)this.remoteRepositoryProvider.get()), ((FavoriteDaoHolder)this.favoriteRepositoryProvider.get()), ((StatusDaoHolder)this.watchStatusRepositoryProvider.get()), ((AppSettings)this.settingsProvider.get()), ((VodDaoHolder)this.historyRepositoryProvider.get()), ((TaskHandler)this.handlerProvider.get()));
            }
            default: {
                // In this branch the first two slots must yield a RemoteRepository and a
                // SeriesRepository. The third and fourth must yield a StatusDaoHolder and a
                // FavoriteDaoHolder, the reverse of the movie branch's order for those two.
                return new SeriesListViewModel(((RemoteRepository)this.movieRepositoryProvider.get()), ((SeriesRepository)this.remoteRepositoryProvider.get()), ((StatusDaoHolder)this.favoriteRepositoryProvider.get()), ((FavoriteDaoHolder)this.watchStatusRepositoryProvider.get()), ((AppSettings)this.settingsProvider.get()), ((VodDaoHolder)this.historyRepositoryProvider.get()), ((TaskHandler)this.handlerProvider.get()));
            }
        }
    }
}
