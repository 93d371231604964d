/*
 * Base view model holding the app settings, an optional VodDaoHolder, a loading flag and a
 * one-second clock flow, with server and user read from settings on each call.
 */
package app.player;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.VodDaoHolder;
import app.data.settings.AppSettings;
import app.data.settings.FixedRateTimerCoroutine;

import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class SessionViewModel extends ViewModel {

    public long timestamp;

    @NotNull
    public final AppSettings settings;

    @Nullable
    public VodDaoHolder session;

    @NotNull
    public final Flow clock;

    @NotNull
    public final MutableLiveData<Boolean> loading;

    public SessionViewModel(@NotNull AppSettings appSettings, @Nullable VodDaoHolder holder) {
        Intrinsics.checkNotNullParameter(appSettings, "settings");
        this.settings = appSettings;
        this.session = holder;
        // A cold flow, so each collector runs its own timer from the moment it starts collecting,
        // and no timer runs while nothing collects.
        this.clock = kotlinx.coroutines.flow.FlowKt.flow(new FixedRateTimerCoroutine(0L, 1_000L, null));
        // Starts as true, so observers see loading until something sets it to false.
        this.loading = new MutableLiveData<>(Boolean.TRUE);
    }

    @Nullable
    public final Server getServer() {
        // Not cached: each call asks settings, so a changed or cleared server is seen at once, and
        // null is possible.
        return this.settings.getServer();
    }

    @Nullable
    public final User getUser() {
        return this.settings.getUser();
    }

    /** The one-second clock, under the name the player screens read. */
    @NotNull
    public final Flow getFlow() {
        return this.clock;
    }

}
