package app.player;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.n0_2;

import app.repository.VodDaoHolder;
import app.data.settings.AppSettings;
import app.data.settings.FixedRateTimerCoroutine;

import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;

import ie.h0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xb.l_2;

/**
 * Base view model holding app settings, an optional VOD session and a one-second clock.
 */
public abstract class SessionViewModel extends b1_2 {

    public long timestamp;

    @NotNull
    public final AppSettings settings;

    @Nullable
    public VodDaoHolder session;

    @NotNull
    public final h0_2 clock;

    @NotNull
    public final n0_2<Boolean> loading;

    public SessionViewModel(@NotNull AppSettings appSettings, @Nullable VodDaoHolder holder) {
        l_2.f(appSettings, "settings");
        this.settings = appSettings;
        this.session = holder;
        // Ticks start at once and repeat every 1000 ms.
        this.clock = new h0_2<>(new FixedRateTimerCoroutine(0L, 1_000L, null));
        // Starts as loading so the UI shows progress until a subclass clears it.
        this.loading = new n0_2<>(Boolean.TRUE);
    }

    @Nullable
    public final Server getServer() {
        // Read from settings on every call, so changes show up without a cache.
        return this.settings.getServer();
    }

    @Nullable
    public final User getUser() {
        return this.settings.getUser();
    }

}
