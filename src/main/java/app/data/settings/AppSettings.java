/*
 * Typed settings over the key-value store inherited from AppPreferences: each getter reads one key
 * and turns a missing value into a fixed default, and each setter writes the same key through
 * DataUtilsKt.storeValue. A getter and its setter must use the identical key string, since nothing
 * else links them. Several members expose one value under a second name (pin, liveData,
 * preferences, externalPlayer), so changing a key or field changes every alias at once.
 */
package app.data.settings;

import app.data.AppPreferences;
import app.data.DataUtilsKt;
import app.data.PlayerPresets;
import app.guide.GuideTextSizes;
import com.welbera.dataprovider.models.PlayerItem;
import app.time.TimeFormats;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.network.serialization.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AppSettings extends AppPreferences {
    /** The user config LiveData under the name the splash screen reads. */
    @NotNull
    public final androidx.lifecycle.MutableLiveData<com.welbera.dataprovider.models.UserConfig> liveData = this.userConfigLiveData;

    /** The key-value store under the name the movie list reads its sort order from. */
    @NotNull
    public final KeyValueStore preferences = this.shelf;

    public AppSettings(@NotNull KeyValueStore keyValueStore) {
        super(keyValueStore);
        // The null check comes after the super call because Java requires the super call first, so
        // a null store reaches AppPreferences before this throws.
        Intrinsics.checkNotNullParameter(keyValueStore, "shelf");
    }

    public final boolean hasParentalPin() {
        // Blank means empty or whitespace only, so a PIN made of spaces counts as no PIN.
        return !StringsKt.isBlank(getParentalPin());
    }

    @Override // app.data.AppPreferences
    public final void clearAll() {
        // Only these four update and sync timestamps are removed; the PIN, time format, guide text
        // size, players and recording path all survive this call.
        this.shelf.forKey("epg_update").remove();
        this.shelf.forKey("playlist_update").remove();
        this.shelf.forKey(this.favsSyncTimeKey).remove();
        this.shelf.forKey(this.watchingSyncTimeKey).remove();
    }

    @NotNull
    public final String getParentalPin() {
        // The key string includes its leading space; reader and writer must use it exactly, or a
        // stored PIN reads back as empty.
        KeyValueStore.StoredValue value = this.shelf.forKey(" parental_pin");
        String str = (String) value.read(Reflection.getOrCreateKotlinClass(String.class));
        // An unset PIN reads as empty rather than null, which hasParentalPin treats as no PIN.
        return str == null ? "" : str;
    }

    public final void setParentalPin(@NotNull String str) {
        DataUtilsKt.storeValue(this.shelf.forKey(" parental_pin"), str);
    }

    /** The parental PIN under the name the PIN dialogs use. */
    @NotNull
    public final String getPin() {
        return getParentalPin();
    }

    public final void setPin(@NotNull String pin) {
        setParentalPin(pin);
    }

    public final int getTimeFormat() {
        KeyValueStore.StoredValue value = this.shelf.forKey("time_format");
        String str = (String) value.read(Reflection.getOrCreateKotlinClass(String.class));
        // With nothing stored, "TWELVE" is parsed, so the default is whatever TimeFormats maps
        // that name to.
        return TimeFormats.parse(str == null ? "TWELVE" : str);
    }

    public final int getGuideTextSize() {
        KeyValueStore.StoredValue value = this.shelf.forKey("guide_text_size");
        String str = (String) value.read(Reflection.getOrCreateKotlinClass(String.class));
        // With nothing stored, "Normal" is parsed through GuideTextSizes.
        return GuideTextSizes.parse(str == null ? "Normal" : str);
    }

    @NotNull
    public final PlayerItem getLivePlayer() {
        PlayerItem playerItem = (PlayerItem) this.shelf.forKey("live_player").read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
        if (playerItem == null) {
            // With no stored player a shared preset is returned, so callers always get a non-null
            // player.
            return PlayerPresets.defaultPlayer;
        }
        return playerItem;
    }

    /** The package of the player chosen for live TV; empty for the built-in player. */
    @NotNull
    public final String getExternalPlayer() {
        return getLivePlayer().getPackageName();
    }

    /** The player chosen for movies, when one is stored. */
    @Nullable
    public final PlayerItem getMoviePlayer() {
        // Unlike getLivePlayer there is no preset fallback here, so callers must handle null.
        return (PlayerItem) this.shelf.forKey("movie_player").read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
    }

    /** The player chosen for series, when one is stored. */
    @Nullable
    public final PlayerItem getSeriesPlayer() {
        return (PlayerItem) this.shelf.forKey("series_player").read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
    }

    @NotNull
    public final String getRecordingPath() {
        KeyValueStore.StoredValue value = this.shelf.forKey("rec_path");
        String str = (String) value.read(Reflection.getOrCreateKotlinClass(String.class));
        // An unset path reads as empty rather than null.
        return str == null ? "" : str;
    }

    public final void setRecordingPath(@NotNull String str) {
        DataUtilsKt.storeValue(this.shelf.forKey("rec_path"), str);
    }
}
