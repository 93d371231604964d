/*
 * Holds the app preferences together with a fallback theme manifest. Both are required to be
 * non-null and are set once, in the constructor.
 */
package app.data;

import com.welbera.dataprovider.models.ThemeManifest;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ThemeSettings {
    @NotNull
    public final ThemeManifest defaultManifest;
    @NotNull
    public final AppPreferences settings;

    public ThemeSettings(@NotNull AppPreferences appPreferences, @NotNull ThemeManifest themeManifest) {
        Intrinsics.checkNotNullParameter(appPreferences, "settings");
        Intrinsics.checkNotNullParameter(themeManifest, "defaultManifest");
        this.settings = appPreferences;
        this.defaultManifest = themeManifest;
    }
}
