/*
 * Holds the episode state of a series screen and sends load requests through a coroutine actor.
 * Setting argsLiveData records the request as the selection and offers it to episodeLoader.
 * onStatusUpdated offers the current selection again. The actor runs EpisodeActor in the view
 * model's scope on the main dispatcher, with handler added to that context.
 */
package app.series.episodes;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.data.settings.AppSettings;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;
import app.ui.theme.BaseMediaViewModel;

import com.welbera.dataprovider.models.Episode;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeViewModel extends BaseMediaViewModel {
    @NotNull
    public final kotlinx.coroutines.channels.SendChannel episodeLoader;
    @Nullable
    public EpisodeProgress selectedEpisode;
    @NotNull
    public final MutableLiveData<List<Episode>> episodes;
    @NotNull
    public final RemoteRepository remoteRepository;
    /** The series and season last received from the season menu. */
    @Nullable
    public EpisodeProgress progress;
    /**
     * Requests the episodes of a series and season: a value set here is selected and sent to the
     * loader.
     */
    @NotNull
    public final MutableLiveData<EpisodeProgress> argsLiveData = new MutableLiveData<EpisodeProgress>() {
        @Override
        public void setValue(EpisodeProgress value) {
            // postValue also ends in this setValue on the main thread, so both paths select and
            // send. A null value clears the selection and sends nothing.
            super.setValue(value);
            selectedEpisode = value;
            if (value != null) episodeLoader.offer(value);
        }
    };
    /** True while a season's episodes are loading. */
    @NotNull
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public EpisodeViewModel(@NotNull AppSettings settings, @NotNull FavoriteDaoHolder favoriteRepository,
                            @NotNull VodDaoHolder historyRepository, @NotNull RemoteRepository remoteRepository,
                            @NotNull StatusDaoHolder watchStatusRepository, @NotNull CoroutineExceptionHandler handler) {
        super(settings, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, handler);
        this.remoteRepository = remoteRepository;

        // Each check throws when its argument is null and names that parameter; the checks run
        // after super has already received the arguments.
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(watchStatusRepository, "watchStatusRepository");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
        Intrinsics.checkNotNullParameter(handler, "handler");
        // viewModelScope is cancelled when the view model is cleared, and the actor stops with it.
        kotlinx.coroutines.channels.SendChannel episodeLoader = kotlinx.coroutines.channels.ActorKt.actor(ViewModelKt.getViewModelScope(this), Dispatchers.getMain().plus(handler), -1,
                kotlinx.coroutines.CoroutineStart.DEFAULT, null, new EpisodeActor(this, null));
        this.episodeLoader = episodeLoader;
        this.episodes = new MutableLiveData<>();
    }

    @Override
    public final int getSelectedIndex() {
        // Gives the selected series id, or -1 when nothing is selected.
        return selectedEpisode != null? selectedEpisode.seriesId : -1;
    }

    @Override
    public final void onStatusUpdated() {
        // Sends the current selection again; does nothing until argsLiveData has had a non-null
        // value.
        if (selectedEpisode != null)
            episodeLoader.offer(selectedEpisode);
    }
}
