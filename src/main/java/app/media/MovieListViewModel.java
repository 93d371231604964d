package app.media;

import app.base.BaseMediaViewModel;
import app.data.settings.AppSettings;
import app.repository.FavoriteDaoHolder;
import app.repository.MovieRepository;
import app.repository.RemoteRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;
import app.tasks.TaskHandler;

import androidx.lifecycle.n0_2;

import com.welbera.dataprovider.models.SortOrder2;

import org.jetbrains.annotations.NotNull;

import xb.a0_2;
import xb.l_2;

/**
 * Movie list state; the sort order is restored from saved settings at construction.
 */
public final class MovieListViewModel extends BaseMediaViewModel {
    @NotNull
    public final MovieRepository movieRepository;
    @NotNull
    public n0_2 resultLiveData;
    @NotNull
    public SortOrder2 sortOrder;

    public MovieListViewModel(@NotNull MovieRepository movieRepository0, @NotNull RemoteRepository remoteRepository0, @NotNull FavoriteDaoHolder favoriteDaoHolder0, @NotNull StatusDaoHolder statusDaoHolder0, @NotNull AppSettings appSettings0, @NotNull VodDaoHolder vodDaoHolder0, @NotNull TaskHandler taskHandler0) {
        // Each dependency is checked for null before the superclass is built; the label strings
        // name the parameters in the error.
        l_2.f(movieRepository0, "movieRepository");
        l_2.f(remoteRepository0, "remoteRepository");
        l_2.f(favoriteDaoHolder0, "favoriteRepository");
        l_2.f(statusDaoHolder0, "watchStatusRepository");
        l_2.f(appSettings0, "settings");
        l_2.f(vodDaoHolder0, "historyRepository");
        l_2.f(taskHandler0, "handler");
        super(appSettings0, favoriteDaoHolder0, vodDaoHolder0, remoteRepository0, statusDaoHolder0, taskHandler0);
        this.movieRepository = movieRepository0;
        this.resultLiveData = new n0_2();
        // Reads the stored sort name; a missing value falls back to DEFAULT.
        String s = (String)appSettings0.preferences.a("key_movie_sort_order2").a(a0_2.a(String.class));
        // valueOf throws IllegalArgumentException if the stored string is not an existing
        // SortOrder2 name, so renaming a constant breaks old saved values.
        this.sortOrder = SortOrder2.valueOf((s == null ? SortOrder2.DEFAULT.name() : s));
    }
}
