/*
 * Settings-screen view model that keeps the injected settings and app repository and exposes two
 * one-shot loading and error events. It reports whether a parental PIN is set, saves the guide
 * text size, and lists players through the base class helper.
 */
package app.menu2;

import app.data.AppPreferences;
import app.data.DataUtilsKt;
import app.data.settings.AppSettings;
import app.data.settings.SingleLiveEvent;

import org.jetbrains.annotations.NotNull;

import app.repository.AppRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;
import app.guide.GuideTextSizes;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.text.StringsKt;
import app.ui.theme.BaseMediaViewModel;
import com.welbera.dataprovider.models.PlayerItem;
import java.util.List;

public final class GuideViewModel extends BaseMediaViewModel {

    @NotNull
    public final AppSettings settings;

    @NotNull
    public final AppRepository appRepository;

    @NotNull
    public final SingleLiveEvent<Boolean> isLoading = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Boolean> isError = new SingleLiveEvent<>();

    public GuideViewModel(@NotNull AppSettings appSettings, @NotNull AppRepository appRepository, @NotNull FavoriteDaoHolder favoriteDaoHolder, @NotNull RemoteRepository remoteRepository, @NotNull CoroutineExceptionHandler taskHandler) {
        // Everything except the app repository goes to the base media view model, and the players
        // list also comes from that base class.
        super(24, appSettings, favoriteDaoHolder, remoteRepository, taskHandler);
        this.settings = appSettings;
        this.appRepository = appRepository;
    }

    /**
     * True once the parental PIN setting holds at least one non-whitespace character; an empty or
     * all-space PIN gives false.
     */
    public final boolean hasServer() {
        return !StringsKt.isBlank(this.settings.getParentalPin());
    }

    /**
     * Converts the numeric size through GuideTextSizes.toValue and writes the result to the
     * "guide_text_size" entry of the preferences shelf; size is not range-checked here.
     */
    public final void setGuideTextSize(int size) {
        AppPreferences preferences = this.settings;
        DataUtilsKt.storeValue(preferences.shelf.forKey("guide_text_size"), GuideTextSizes.toValue(size));
    }

    /**
     * The players the settings screen lists; see getPlayerItems.
     */
    @NotNull
    public final List<PlayerItem> getPlayers() {
        return getPlayerItems();
    }
}
