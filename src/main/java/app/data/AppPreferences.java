package app.data;

import androidx.lifecycle.n0_2;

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

/**
 * Typed access to stored app settings; each field is a storage key name.
 */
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

    @NotNull
    public final pa.f_2 shelf;

    @NotNull
    public final String themeKey;

    @NotNull
    public final String tokenKey;

    @NotNull
    public final String userKey;

    @NotNull
    public final n0_2<UserConfig> userConfigLiveData;

    @NotNull
    public final String watchingSyncTimeKey;

    @NotNull
    public final String serverKey = "server";

    public AppPreferences(@NotNull pa.f_2 shelf) {
        this.shelf = shelf;
        this.userKey = "user";
        this.playersListKey = "players_list";
        this.tokenKey = "token";
        this.configKey = "config";
        this.themeKey = "theme";
        this.selectedThemeKey = "selected_theme";
        this.destructedKey = "destructed";
        this.favsSyncTimeKey = "favs_sync_time";
        this.watchingSyncTimeKey = "watching_sync_time";
        // The live data is seeded with the stored config, or left without a value when none is
        // stored.
        UserConfig userConfig = getUserConfig();
        this.userConfigLiveData = userConfig != null ? new n0_2<>(userConfig) : new n0_2<>();
    }

    public void clearAll() {
        pa.f_2 shelf = this.shelf;
        // Keys are collected into a list first, and removal runs over that copy, so the key set is
        // not modified while being iterated.
        Iterable keys = shelf.a.keys();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
        for (String key : (Iterable<String>) keys) {
            list.add(shelf.a(key));
        }
        Iterator iterator = lb.v_2.i0(list).iterator();
        while (iterator.hasNext()) {
            ((pa.f_2.b_2) iterator.next()).b();
        }
    }

    @Nullable
    public final UserConfig getUserConfig() {
        return (UserConfig) this.shelf.a(this.configKey).a(Reflection.getOrCreateKotlinClass(UserConfig.class));
    }

    @NotNull
    public final List<PlayerItem> getPlayers() {
        // Unlike the other getters, this reads the raw string and converts it here so a missing or
        // unreadable entry yields an empty list, never null.
        pa.f_2.b_2 item = this.shelf.a(this.playersListKey);
        KClass<PlayerItem> type = Reflection.getOrCreateKotlinClass(PlayerItem.class);
        List players = null;
        String stored = null;
        // A failed read counts as no stored value
        try {
            stored = item.b.a.get(item.a);
        } catch (Throwable ignored) {
        }
        if (stored != null) {
            players = item.b.b.a(stored, type);
        }
        return players == null ? EmptyList.INSTANCE : players;
    }

    @Nullable
    public final ThemeManifest getTheme() {
        ThemeManifest themeManifest = (ThemeManifest) this.shelf.a(this.selectedThemeKey).a(Reflection.getOrCreateKotlinClass(ThemeManifest.class));
        // A selected theme takes precedence; the plain theme key is only a fallback.
        return themeManifest == null ? (ThemeManifest) this.shelf.a(this.themeKey).a(Reflection.getOrCreateKotlinClass(ThemeManifest.class)) : themeManifest;
    }

    @Nullable
    public final Server getServer() {
        return (Server) this.shelf.a(this.serverKey).a(Reflection.getOrCreateKotlinClass(Server.class));
    }

    @Nullable
    public final User getUser() {
        return (User) this.shelf.a(this.userKey).a(Reflection.getOrCreateKotlinClass(User.class));
    }

    // Defaults to true when nothing is stored
    public final boolean isDestructed() {
        Boolean readBoolean = (Boolean) this.shelf.a(this.destructedKey).a(Reflection.getOrCreateKotlinClass(Boolean.class));
        return readBoolean != null ? readBoolean.booleanValue() : true;
    }

    public final void setUserConfig(@Nullable UserConfig userConfig) {
        // Stores first, then publishes, so observers reading storage see the new value.
        DataUtilsKt.storeValue(this.shelf.a(this.configKey), userConfig);
        this.userConfigLiveData.i(userConfig);
    }
}
