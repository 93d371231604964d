/*
 * Catch-up view model with no behaviour of its own. It hands its repository, favorites holder,
 * settings, coroutine exception handler and the fixed value 24 to BaseMediaViewModel, which
 * supplies everything else.
 */
package app.catchup;

import app.data.settings.AppSettings;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.media.BaseMediaViewModel;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CatchupViewModel extends BaseMediaViewModel {
    public CatchupViewModel(@NotNull RemoteRepository remoteRepository, @NotNull FavoriteDaoHolder favoriteDaoHolder, @NotNull AppSettings appSettings, @NotNull CoroutineExceptionHandler taskHandler) {
        // Java requires the base constructor to run first, so the null checks below only run after
        // the arguments have already reached the base class.
        super(24, appSettings, favoriteDaoHolder, remoteRepository, taskHandler);
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(favoriteDaoHolder, "favoriteRepository");
        Intrinsics.checkNotNullParameter(appSettings, "settings");
        Intrinsics.checkNotNullParameter(taskHandler, "handler");
    }
}
