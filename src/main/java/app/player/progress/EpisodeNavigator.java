package app.player.progress;

import app.data.settings.AppSettings;
import app.player.SessionViewModel;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;

import com.welbera.dataprovider.models.Episode;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the series' episodes and which one plays; its handler is added to the context of the save
 * jobs that ProgressReporter starts.
 */
public final class EpisodeNavigator extends SessionViewModel {
    /**
     * Holds all episodes of the series.
     */
    public Episode[] episodes;
    /**
     * Identifies the current episode's position in the array containing all available episodes.
     */
    public int episodeIndex;
    @NotNull
    public final StatusDaoHolder repository;
    @NotNull
    public final CoroutineExceptionHandler handler;

    public EpisodeNavigator(@NotNull AppSettings settings, @NotNull StatusDaoHolder repository,
            @NotNull VodDaoHolder historyRepository, @NotNull CoroutineExceptionHandler handler) {
        super(settings, historyRepository);
        this.repository = repository;
        this.handler = handler;
    }

    /**
     * The same, with the history before the status repository, in the order the app list's
     * switching provider hands them over.
     */
    public EpisodeNavigator(@NotNull AppSettings settings, @NotNull VodDaoHolder historyRepository,
            @NotNull StatusDaoHolder repository, @NotNull CoroutineExceptionHandler handler) {
        this(settings, repository, historyRepository, handler);
    }

    /**
     * Returns the episode at {@link #episodeIndex}, or null when the index is out of range.
     */
    @Nullable
    public final Episode getCurrentEpisode() {
        Episode[] episodes = this.episodes;
        if (episodes == null) {
            // Reading before episodes is set always ends in a throw; null is returned only for an
            // index out of range.
            Intrinsics.throwUninitializedPropertyAccessException("episodes");
            throw null;
        }
        int index = this.episodeIndex;
        // Example: with 10 episodes, indexes 0 to 9 give an episode, while -1 and 10 give null.
        return index >= 0 && index <= episodes.length - 1 ? episodes[index] : null;
    }
}
