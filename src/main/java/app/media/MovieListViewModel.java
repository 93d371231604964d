/*
 * A movie list view model that adds a movie repository, a result LiveData and a sort order to the
 * shared media view model base. The sort order is restored from stored app preferences when the
 * view model is built.
 */
package app.media;

import app.base.BaseMediaViewModel;
import app.data.settings.AppSettings;
import app.repository.FavoriteDaoHolder;
import app.repository.MovieRepository;
import app.repository.RemoteRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;
import kotlinx.coroutines.CoroutineExceptionHandler;

import androidx.lifecycle.MutableLiveData;

import com.welbera.dataprovider.models.SortOrder2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class MovieListViewModel extends BaseMediaViewModel {
    @NotNull
    public final MovieRepository movieRepository;
    @NotNull
    public MutableLiveData resultLiveData;
    @NotNull
    public SortOrder2 sortOrder;

    public MovieListViewModel(@NotNull MovieRepository movieRepository0, @NotNull RemoteRepository remoteRepository0, @NotNull FavoriteDaoHolder favoriteDaoHolder0, @NotNull StatusDaoHolder statusDaoHolder0, @NotNull AppSettings appSettings0, @NotNull VodDaoHolder vodDaoHolder0, @NotNull CoroutineExceptionHandler taskHandler0) {
        // The superclass receives the arguments before the null checks below run, because the
        // super call must come first.
        super(appSettings0, favoriteDaoHolder0, vodDaoHolder0, remoteRepository0, statusDaoHolder0, taskHandler0);
        Intrinsics.checkNotNullParameter(movieRepository0, "movieRepository");
        Intrinsics.checkNotNullParameter(remoteRepository0, "remoteRepository");
        Intrinsics.checkNotNullParameter(favoriteDaoHolder0, "favoriteRepository");
        Intrinsics.checkNotNullParameter(statusDaoHolder0, "watchStatusRepository");
        Intrinsics.checkNotNullParameter(appSettings0, "settings");
        Intrinsics.checkNotNullParameter(vodDaoHolder0, "historyRepository");
        Intrinsics.checkNotNullParameter(taskHandler0, "handler");
        this.movieRepository = movieRepository0;
        // Created empty; observers see no value until something sets one.
        this.resultLiveData = new MutableLiveData();
        // A missing preference falls back to the DEFAULT constant's name. A stored string that
        // names no SortOrder2 constant makes valueOf throw IllegalArgumentException, and the
        // constructor fails.
        String s = (String)appSettings0.preferences.forKey("key_movie_sort_order2").read(Reflection.getOrCreateKotlinClass(String.class));
        this.sortOrder = SortOrder2.valueOf((s == null ? SortOrder2.DEFAULT.name() : s));
    }
}
