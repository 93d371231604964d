/*
 * Holds a favourite entry as just a title and an icon string, on top of a Favorite built with
 * fixed arguments. Equality, hashing and the text form use only these two strings, so two
 * instances with the same title and icon are equal whatever the Favorite part holds.
 */
package com.welbera.dataprovider.models;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Describes a Favorite item with its title and icon.
 */
public final class FavoriteWithData extends Favorite {
    private String title;
    private String icon;

    public FavoriteWithData(@NotNull String title, @NotNull String icon) {
        // The Favorite part gets these same fixed arguments in every instance; only title and icon
        // vary.
        super(null, 0, 0, 0, 63);
        this.title = title;
        this.icon = icon;
    }

    public FavoriteWithData() {
        // Empty strings rather than null, because hashCode calls title.hashCode() and
        // icon.hashCode() directly.
        this("", "");
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    @Override
    @NotNull
    public final String toString() {
        return "FavoriteWithData(title=" + this.title + ", icon=" + this.icon + ')';
    }

    @Override
    public final int hashCode() {
        // Title hash times 31 plus icon hash; a null in either field throws here.
        int titleHash = this.title.hashCode();
        return titleHash * 31 + this.icon.hashCode();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FavoriteWithData)) {
            return false;
        } else {
            FavoriteWithData data = (FavoriteWithData) other;
            if (!Objects.equals(this.title, data.title)) {
                return false;
            } else {
                return Objects.equals(this.icon, data.icon);
            }
        }
    }
}
