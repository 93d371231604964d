/*
 * Wraps one key-value store with typed accessors for the user, server, configuration, theme and
 * player list, each read or written under a fixed string key held in a final field. Reads go
 * through forKey(...).read with a Kotlin class and give null when nothing is stored. Writes go
 * through DataUtilsKt.storeValue. The user configuration is also mirrored in a LiveData: the
 * constructor seeds it from storage, and setUserConfig updates it after each write, so observers
 * see the last saved value.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import app.network.serialization.KeyValueStore;

import com.welbera.dataprovider.models.PlayerItem;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.ThemeManifest;
import com.welbera.dataprovider.models.User;
import com.welbera.dataprovider.models.UserConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AppPreferences {

    @NotNull
    public final String configKey;

    @NotNull
    public final String destructedKey;

    @NotNull
    public final String favsSyncTimeKey;

    @NotNull
    public final String playersListKey;

    @NotNull
    public final String selectedThemeKey;

    /**
     * The single backing store. Both store and preferences refer to this same object, so a write
     * through any of the three names is seen through the others.
     */
    @NotNull
    public final KeyValueStore shelf;

    /**
     * The store under the name the settings screen reads it by; the same object as shelf.
     */
    @NotNull
    public final KeyValueStore store;

    /**
     * The store under the name the theme screen reads it by; the same object as shelf.
     */
    @NotNull
    public final KeyValueStore preferences;

    @NotNull
    public final String themeKey;

    @NotNull
    public final String tokenKey;

    @NotNull
    public final String userKey;

    @NotNull
    public final MutableLiveData<UserConfig> userConfigLiveData;

    @NotNull
    public final String watchingSyncTimeKey;

    @NotNull
    public final String serverKey = "server";

    /**
     * The key fields must be assigned before getUserConfig runs, because that read looks up
     * configKey.
     */
    public AppPreferences(@NotNull KeyValueStore shelf) {
        this.shelf = shelf;
        this.store = shelf;
        this.preferences = shelf;
        this.userKey = "user";
        this.playersListKey = "players_list";
        this.tokenKey = "token";
        this.configKey = "config";
        this.themeKey = "theme";
        this.selectedThemeKey = "selected_theme";
        this.destructedKey = "destructed";
        this.favsSyncTimeKey = "favs_sync_time";
        this.watchingSyncTimeKey = "watching_sync_time";
        UserConfig userConfig = getUserConfig();
        // When no config is stored, the LiveData starts with no value at all rather than holding
        // null, so observers get nothing until setUserConfig posts one.
        this.userConfigLiveData = userConfig != null ? new MutableLiveData<>(userConfig) : new MutableLiveData<>();
    }

    /**
     * Walks every key in the underlying storage and turns each into its StoredValue handle before
     * removing anything, so no entry is removed while the keys are still being read. The handles
     * are put in a set so equal handles are removed once. userConfigLiveData is not touched and
     * keeps its last value.
     */
    public void clearAll() {
        KeyValueStore shelf = this.shelf;
        Iterable keys = shelf.storage.keys();
        // 10 is the starting capacity used when the size of keys is not known.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
        for (String key : (Iterable<String>) keys) {
            list.add(shelf.forKey(key));
        }
        Iterator iterator = CollectionsKt.toSet(list).iterator();
        while (iterator.hasNext()) {
            ((KeyValueStore.StoredValue) iterator.next()).remove();
        }
    }

    @Nullable
    public final UserConfig getUserConfig() {
        return (UserConfig) this.shelf.forKey(this.configKey).read(Reflection.getOrCreateKotlinClass(UserConfig.class));
    }

    /**
     * Reads the raw JSON string straight from storage instead of through read, and decodes it with
     * fromJsonList. A missing string or a null decode both give the shared empty list, so callers
     * never receive null.
     */
    @NotNull
    public final List<PlayerItem> getPlayers() {
        KeyValueStore.StoredValue item = this.shelf.forKey(this.playersListKey);
        KClass<PlayerItem> type = Reflection.getOrCreateKotlinClass(PlayerItem.class);
        List players = null;
        String stored = null;
        // A failed read counts as no stored value
        try {
            stored = item.shelf.storage.get(item.key);
        } catch (Throwable ignored) {
        }
        if (stored != null) {
            players = item.shelf.serializer.fromJsonList(stored, type);
        }
        return players == null ? EmptyList.INSTANCE : players;
    }

    /**
     * Same result as getPlayers.
     */
    @NotNull
    public final List<PlayerItem> getPlayersList() {
        return getPlayers();
    }

    /**
     * Replaces the whole stored list; nothing is merged with the earlier value.
     */
    public final void setPlayersList(@NotNull List<PlayerItem> players) {
        DataUtilsKt.storeValue(this.shelf.forKey(this.playersListKey), players);
    }

    /**
     * Prefers the theme under selectedThemeKey and falls back to themeKey only when that read
     * gives null. Returns null when neither key holds a theme.
     */
    @Nullable
    public final ThemeManifest getTheme() {
        ThemeManifest themeManifest = (ThemeManifest) this.shelf.forKey(this.selectedThemeKey).read(Reflection.getOrCreateKotlinClass(ThemeManifest.class));
        return themeManifest == null ? (ThemeManifest) this.shelf.forKey(this.themeKey).read(Reflection.getOrCreateKotlinClass(ThemeManifest.class)) : themeManifest;
    }

    @Nullable
    public final Server getServer() {
        return (Server) this.shelf.forKey(this.serverKey).read(Reflection.getOrCreateKotlinClass(Server.class));
    }

    @Nullable
    public final User getUser() {
        return (User) this.shelf.forKey(this.userKey).read(Reflection.getOrCreateKotlinClass(User.class));
    }

    // Defaults to true when nothing is stored
    public final boolean isDestructed() {
        Boolean readBoolean = (Boolean) this.shelf.forKey(this.destructedKey).read(Reflection.getOrCreateKotlinClass(Boolean.class));
        return readBoolean != null ? readBoolean.booleanValue() : true;
    }

    /**
     * The store is written before posting, so getUserConfig right after this call already returns
     * the new value. postValue delivers it to observers later on the main thread, so this method
     * can be called from any thread.
     */
    public final void setUserConfig(@Nullable UserConfig userConfig) {
        DataUtilsKt.storeValue(this.shelf.forKey(this.configKey), userConfig);
        this.userConfigLiveData.postValue(userConfig);
    }
}
