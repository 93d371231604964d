package local;

import app.data.settings.AppSettings;
import app.player.SessionViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Session state of the local-file player: the file it plays.
 */
public final class LocalViewModel extends SessionViewModel {
    @Nullable
    public String url;

    public LocalViewModel(@NotNull AppSettings settings) {
        // Passes null for the history repository. The settings check can only run after this call.
        super(settings, null);
        Intrinsics.checkNotNullParameter(settings, "settings");
    }
}
