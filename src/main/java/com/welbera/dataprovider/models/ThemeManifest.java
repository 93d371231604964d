/*
 * Describes a theme as a version string, a name, a path, named colour values, named drawable items
 * and a list of preview entries. The no-argument constructor builds a manifest with all defaults,
 * and callers then fill it through the setters. The getters hand out the live maps and list rather
 * than copies, so changes made through them show in equals, hashCode and toString. DrawableItem
 * pairs a kind from its Type enum with an optional value, and the string constants give fixed keys
 * that this class itself never reads.
 */
package com.welbera.dataprovider.models;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThemeManifest {
    /**
     * Holds the only instance of the empty Companion class, which carries no state or methods.
     */
    @NotNull
    public static final ThemeManifest.Companion Companion;
    @NotNull
    private String version;
    @NotNull
    private String name;
    @NotNull
    private String path;
    @NotNull
    private HashMap<String, Integer> colors;
    @NotNull
    private HashMap<String, ThemeManifest.DrawableItem> drawables;
    @NotNull
    private ArrayList<String> previews;
    /**
     * Fixed key strings for callers; nothing in this class refers to them.
     */
    @NotNull
    public static final String MANIFEST = "theme";
    @NotNull
    public static final String ITEM = "item";
    @NotNull
    public static final String VERSION = "version";
    @NotNull
    public static final String NAME = "name";
    @NotNull
    public static final String PREVIEW = "preview";
    @NotNull
    public static final String COLOR = "color";
    @NotNull
    public static final String DRAWABLE = "drawable";
    @NotNull
    public static final String TYPE = "type";

    // Each set bit of defaultsMask selects the default value of one property; a cleared bit leaves it null.
    public ThemeManifest(HashMap colors, HashMap drawables, int defaultsMask) {
        // No argument supplies previews, so it stays null unless bit 0x20 is set.
        ArrayList<String> previews = null;
        String version;
        // Bit 1 picks version "1.0", bit 2 an empty name and bit 4 an empty path. Bits 8 and 0x10
        // replace the passed colors and drawables maps with new empty ones; when those bits are
        // clear, the passed maps are kept.
        if ((defaultsMask & 1) != 0) {
            version = "1.0";
        } else {
            version = null;
        }
        String path = "";
        String name;
        if ((defaultsMask & 2) != 0) {
            name = "";
        } else {
            name = null;
        }
        if ((defaultsMask & 4) == 0) {
            path = null;
        }
        if ((defaultsMask & 8) != 0) {
            colors = new HashMap<>();
        }
        if ((defaultsMask & 0x10) != 0) {
            drawables = new HashMap<>();
        }
        if ((defaultsMask & 0x20) != 0) {
            previews = new ArrayList<>();
        }
        // These checks throw when any value is still null. A mask missing bit 1, 2, 4 or 0x20
        // therefore always fails here, and a missing bit 8 or 0x10 works only when the matching
        // map argument is non-null.
        Intrinsics.checkParameterIsNotNull(version, "version");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(colors, "colors");
        Intrinsics.checkParameterIsNotNull(drawables, "drawables");
        Intrinsics.checkParameterIsNotNull(previews, "previews");
        this.version = version;
        this.name = name;
        this.path = path;
        this.colors = colors;
        this.drawables = drawables;
        this.previews = previews;
    }

    /**
     * Mask 63 is 1+2+4+8+0x10+0x20, which sets all six bits, so the null map arguments are
     * replaced and every field gets its default.
     */
    public ThemeManifest() {
        this(null, null, 63);
    }

    /**
     * Combines the six fields with the multiplier 31, in the same order equals checks them. The
     * maps and the list hash by their entries, so mutating them after the manifest is stored in a
     * hash-based collection changes its hash.
     */
    @Override
    public final int hashCode() {
        int result = version.hashCode() * 31;
        result = (name.hashCode() + result) * 31;
        result = (path.hashCode() + result) * 31;
        result = (colors.hashCode() + result) * 31;
        result = (drawables.hashCode() + result) * 31;
        return previews.hashCode() + result;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("ThemeManifest(version=").append(version).append(", name=").append(name).append(", path=")
                .append(path).append(", colors=").append(colors).append(", drawables=").append(drawables)
                .append(", previews=").append(previews).append(')').toString();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeManifest)) {
            return false;
        }
        ThemeManifest manifest = (ThemeManifest) o;
        if (!Intrinsics.areEqual(version, manifest.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, manifest.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(path, manifest.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(colors, manifest.colors)) {
            return false;
        }
        if (!Intrinsics.areEqual(drawables, manifest.drawables)) {
            return false;
        }
        if (!Intrinsics.areEqual(previews, manifest.previews)) {
            return false;
        }
        return true;
    }

    public final String getVersion() {
        return this.version;
    }

    @NotNull
    public final HashMap<String, Integer> getColors() {
        return this.colors;
    }

    @NotNull
    public final HashMap<String, ThemeManifest.DrawableItem> getDrawables() {
        return this.drawables;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @NotNull
    public final ArrayList<String> getPreviews() {
        return this.previews;
    }

    /**
     * Setters store the argument without a null check; a null stored here would make hashCode
     * throw later.
     */
    public final void setColors(@NotNull HashMap<String, Integer> colors) {
        this.colors = colors;
    }

    public final void setDrawables(@NotNull HashMap<String, ThemeManifest.DrawableItem> drawables) {
        this.drawables = drawables;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final void setPath(@NotNull String path) {
        this.path = path;
    }

    public final void setPreviews(@NotNull ArrayList<String> previews) {
        this.previews = previews;
    }

    public final void setVersion(@NotNull String version) {
        this.version = version;
    }

    static {
        Companion = new ThemeManifest.Companion();
    }

    /**
     * Immutable pair of a Type and an optional value given as a String. Equality and hashing cover
     * both, with a null value hashing as 0.
     */
    public static final class DrawableItem {
        @NotNull
        private final ThemeManifest.DrawableItem.Type type;
        @Nullable
        private final Object value;

        public DrawableItem(@NotNull ThemeManifest.DrawableItem.Type type, @Nullable String value) {
            this.type = type;
            this.value = value;
        }

        @NotNull
        public final ThemeManifest.DrawableItem.Type getType() {
            return this.type;
        }

        @Nullable
        public final Object getValue() {
            return this.value;
        }

        @Override
        @NotNull
        public final String toString() {
            return new StringBuilder("DrawableItem(type=").append(type).append(", value=").append(value).append(')').toString();
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DrawableItem)) {
                return false;
            }
            DrawableItem item = (DrawableItem) o;
            if (type != item.type) {
                return false;
            }
            if (!Intrinsics.areEqual(value, item.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = type.hashCode() * 31;
            Object value = this.value;
            return result + (value == null ? 0 : value.hashCode());
        }

        /**
         * Kinds a drawable item can have. DrawableItem.equals matches them by identity, which is
         * how enum constants compare.
         */
        public static enum Type {
            COLOR,
            IMAGE,
            DEFAULT;
        }
    }

    public static final class Companion {
    }
}
