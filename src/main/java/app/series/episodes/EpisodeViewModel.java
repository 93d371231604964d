package app.series.episodes;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.n0_2;

import app.data.settings.AppSettings;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;
import app.ui.theme.BaseMediaViewModel;

import com.welbera.dataprovider.models.Episode;

import fe.e0_2;

import java.util.List;

import ke.r_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xb.l_2;

/**
 * Unlike its base, this view model requires every repository and the settings.
 */
public final class EpisodeViewModel extends BaseMediaViewModel {
    @NotNull
    public final he.e episodeLoader;
    /**
     * null means no episode is selected.
     */
    @Nullable
    public EpisodeProgress selectedEpisode;
    @NotNull
    public final n0_2<List<Episode>> episodes;
    @NotNull
    public final RemoteRepository remoteRepository;

    public EpisodeViewModel(@NotNull AppSettings settings, @NotNull FavoriteDaoHolder favoriteRepository,
                            @NotNull VodDaoHolder historyRepository, @NotNull RemoteRepository remoteRepository,
                            @NotNull StatusDaoHolder watchStatusRepository, @NotNull e0_2 handler) {
        super(settings, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, handler);
        // Kept apart from the base fields so that episode loading can use it.
        this.remoteRepository = remoteRepository;

        l_2.f(remoteRepository, "remoteRepository");
        l_2.f(favoriteRepository, "favoriteRepository");
        l_2.f(watchStatusRepository, "watchStatusRepository");
        l_2.f(settings, "settings");
        l_2.f(historyRepository, "historyRepository");
        l_2.f(handler, "handler");
        // The loader is built after the super call, so EpisodeActor gets a fully set-up base.
        he.e episodeLoader = he.f_2.a(c0_2.b(this), r_2.a.plus(handler), -1,
                new EpisodeActor(this, null), 12);
        this.episodeLoader = episodeLoader;
        this.episodes = new n0_2<>();
    }

    @Override
    public final int getSelectedIndex() {
        // Returns the selected seriesId, or -1 when nothing is selected.
        return selectedEpisode != null? selectedEpisode.seriesId : -1;
    }

    @Override
    public final void onStatusUpdated() {
        // With no selection, a status update sends nothing to the loader.
        if (selectedEpisode != null)
            episodeLoader.l(selectedEpisode);
    }
}
