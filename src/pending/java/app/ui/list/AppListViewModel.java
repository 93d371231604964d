package app.ui.list;

import app.repository.AppRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;
import app.ui.theme.BaseMediaViewModel;

import androidx.lifecycle.n0_2;

import com.welbera.dataprovider.models.AppItem;

import tasks.TaskHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import runtime.NullChecks;

/**
 * Holds the apps for AppListFragment. appsLiveData starts without a value.
 */
public final class AppListViewModel extends BaseMediaViewModel {

    @NotNull
    public final n0_2<List<AppItem>> appsLiveData;
    @NotNull
    public final AppRepository repository;

    public AppListViewModel(@NotNull RemoteRepository remoteRepository, @NotNull AppRepository repository, @NotNull FavoriteDaoHolder favoriteRepository, @NotNull TaskHandler handler) {
        // The superclass constructor runs before the null checks, so a null argument reaches it
        // unchecked. Only repository is kept here; the rest go to the superclass.
        super(56, null, favoriteRepository, remoteRepository, handler);
        NullChecks.checkParameter(remoteRepository, "remoteRepository");
        NullChecks.checkParameter(repository, "repository");
        NullChecks.checkParameter(favoriteRepository, "favoriteRepository");
        NullChecks.checkParameter(handler, "handler");
        this.repository = repository;
        this.appsLiveData = new n0_2<>();
    }
}
