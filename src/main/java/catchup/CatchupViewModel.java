package catchup;

import androidx.lifecycle.MutableLiveData;

import app.data.settings.AppSettings;
import app.player.SessionViewModel;

import com.welbera.dataprovider.models.Catchup;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Session state of the catch-up player (CoreProvider id 10, which names it CatchupPlayerViewModel):
 * the recording being played and whether playback was running, so onResume can restart it.
 */
public final class CatchupViewModel extends SessionViewModel {
    @NotNull
    public final MutableLiveData<Boolean> isPlaying;

    /**
     * Null until a recording is set.
     */
    @Nullable
    public Catchup catchup;

    public CatchupViewModel(@NotNull AppSettings settings) {
        // Passes null as the second SessionViewModel argument.
        super(settings, null);
        Intrinsics.checkNotNullParameter(settings, "settings");
        // Starts without a value, so getValue returns null until playback state is first set.
        this.isPlaying = new MutableLiveData<>();
    }
}
