/*
 * Holds the app list state for AppListFragment. appsLiveData carries the current items, repository
 * gives access to app data, and infoActor forwards a clicked app to the details loader owned by
 * the base class. The remaining dependencies go straight to the base constructor.
 */
package app.ui.list;

import app.repository.AppRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;
import app.ui.theme.BaseMediaViewModel;

import androidx.lifecycle.MutableLiveData;

import com.welbera.dataprovider.models.AppItem;

import app.details.DetailsViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.channels.SendChannel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AppListViewModel extends BaseMediaViewModel {

    /**
     * Starts with no value, so observers see nothing until a list is set.
     */
    @NotNull
    public final MutableLiveData<List<AppItem>> appsLiveData;
    @NotNull
    public final AppRepository repository;
    /**
     * The details loader of the base class, which the app list feeds the clicked app to.
     */
    @NotNull
    public final SendChannel<DetailsViewModel.InfoData> infoActor = getInfoActor();

    /**
     * The infoActor initializer runs between the base constructor and this body, so getInfoActor
     * is read from a fully built base class.
     */
    public AppListViewModel(@NotNull RemoteRepository remoteRepository, @NotNull AppRepository repository, @NotNull FavoriteDaoHolder favoriteRepository, @NotNull CoroutineExceptionHandler handler) {
        // Java requires the super call first, so the base constructor receives the arguments
        // before the null checks below run.
        super(56, null, favoriteRepository, remoteRepository, handler);
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.repository = repository;
        this.appsLiveData = new MutableLiveData<>();
    }

    // Kotlin cannot read the repository field, which clashes with the base class's repository
    // property.
    @NotNull
    public final AppRepository getAppRepository() {
        return this.repository;
    }
}
