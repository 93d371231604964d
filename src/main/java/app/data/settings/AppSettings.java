package app.data.settings;

import app.data.AppPreferences;
import app.data.DataUtilsKt;
import app.data.PlayerPresets;
import b0.TextSizes;
import com.welbera.dataprovider.models.PlayerItem;
import d5.TimeFormats;
import text.rangesplit.l_2;
import org.jetbrains.annotations.NotNull;
import pa.KeyValueStore;
import xb.Intrinsics;
import xb.Reflection;

/**
 * Typed accessors over the key-value store; each getter substitutes a fixed default when nothing
 * is stored.
 */
public final class AppSettings extends AppPreferences {
    public AppSettings(@NotNull KeyValueStore keyValueStore) {
        super(keyValueStore);
        Intrinsics.checkNotNullParameter(keyValueStore, "shelf");
    }

    /**
     * An unset pin reads as an empty string, so this depends only on what l_2.k reports for that
     * value.
     */
    public final boolean hasParentalPin() {
        return !l_2.k(getParentalPin());
    }

    @Override // app.data.AppPreferences
    public final void clearAll() {
        this.shelf.get("epg_update").remove();
        this.shelf.get("playlist_update").remove();
        this.shelf.get(this.favSyncTimeKey).remove();
        this.shelf.get(this.wlSyncTimeKey).remove();
    }

    @NotNull
    public final String getParentalPin() {
        // The key starts with a space, so reading or writing it under "parental_pin" would address
        // a different entry.
        KeyValueStore.Value value = this.shelf.get(" parental_pin");
        String str = (String) value.read(Reflection.getOrCreateKotlinClass(String.class));
        return str == null ? "" : str;
    }

    public final void setParentalPin(@NotNull String str) {
        DataUtilsKt.storeValue(this.shelf.get(" parental_pin"), str);
    }

    public final int getTimeFormat() {
        KeyValueStore.Value value = this.shelf.get("time_format");
        String str = (String) value.read(Reflection.getOrCreateKotlinClass(String.class));
        // With nothing stored, "TWELVE" is the value passed to the parser.
        return TimeFormats.parse(str == null ? "TWELVE" : str);
    }

    public final int getGuideTextSize() {
        KeyValueStore.Value value = this.shelf.get("guide_text_size");
        String str = (String) value.read(Reflection.getOrCreateKotlinClass(String.class));
        // With nothing stored, "Normal" is the value passed to the parser.
        return TextSizes.parse(str == null ? "Normal" : str);
    }

    @NotNull
    public final PlayerItem getLivePlayer() {
        PlayerItem playerItem = (PlayerItem) this.shelf.get("live_player").read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
        if (playerItem == null) {
            // This local is never used; the fallback returned is defaultPlayer, not primaryPlayer.
            PlayerItem primaryPlayer = PlayerPresets.primaryPlayer;
            return PlayerPresets.defaultPlayer;
        }
        return playerItem;
    }

    @NotNull
    public final String getRecordingPath() {
        KeyValueStore.Value value = this.shelf.get("rec_path");
        String str = (String) value.read(Reflection.getOrCreateKotlinClass(String.class));
        // An unset path reads as an empty string rather than null.
        return str == null ? "" : str;
    }
}
