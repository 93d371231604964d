/*
 * Carries one trending entry parsed from JSON by Gson, with each field bound to the key named in
 * its SerializedName annotation. So reference_text fills title and backdrop_image fills backdrop.
 * Only backdrop and title have getters; the other fields are reached only by equals, hashCode and
 * toString, which all cover the same nine fields.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Trending {
    /**
     * Known type and group values, kept as constants; nothing in this class compares the parsed
     * fields against them.
     */
    @NotNull
    public static final String TYPE_MOVIE = "movie";
    @NotNull
    public static final String TYPE_SERIES = "series";
    @NotNull
    public static final String GROUP_TOP_PICKS = "top-picks";
    @NotNull
    public static final String GROUP_NEW_MOVIES = "new-movies";
    @NotNull
    public static final String GROUP_NEW_SERIES = "new-series";

    @SerializedName("id")
    private int id;
    @SerializedName("type")
    @NotNull
    private String type;
    @SerializedName("group")
    @NotNull
    private String group;
    @SerializedName("reference")
    private int reference;
    @SerializedName("reference_text")
    @NotNull
    private String title;

    @NotNull
    public final String getBackdrop()
    {
        return this.backdrop;
    }

    @NotNull
    public final String getTitle()
    {
        return this.title;
    }

    @SerializedName("backdrop_image")
    @NotNull
    private String backdrop;
    @SerializedName("created_at")
    @NotNull
    private String createdAt;
    @SerializedName("updated_at")
    @NotNull
    private String updatedAt;
    @SerializedName("logo")
    @Nullable
    private String logo;
    /**
     * Single instance of an empty Companion class with no members.
     */
    @NotNull
    public static final Trending.Companion Companion = new Trending.Companion();

    /**
     * Mixes the fields with the multiplier 31 in declaration order, adding the int fields id and
     * reference directly. Only logo is null-checked, so type, group, title, backdrop, createdAt
     * and updatedAt must all be non-null from the parsed JSON or this throws. For example, with id
     * 2 the first step gives 62 before the hash of type is added.
     */
    @Override
    public final int hashCode() {
        int result = id * 31;
        result = (type.hashCode() + result) * 31;
        result = ((group.hashCode() + result) * 31 + reference) * 31;
        result = (title.hashCode() + result) * 31;
        result = (backdrop.hashCode() + result) * 31;
        result = (createdAt.hashCode() + result) * 31;
        result = (updatedAt.hashCode() + result) * 31;
        String logo = this.logo;
        return result + (logo == null ? 0 : logo.hashCode());
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("Trending(id=").append(id).append(", type=").append(type).append(", group=").append(group)
                .append(", reference=").append(reference).append(", title=").append(title).append(", backdrop=")
                .append(backdrop).append(", createdAt=").append(createdAt).append(", updatedAt=").append(updatedAt)
                .append(", logo=").append(logo).append(')').toString();
    }

    /**
     * Compares the ints with == and the strings through null-safe equality, stopping at the first
     * field that differs.
     */
    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Trending)) {
            return false;
        }
        Trending trending = (Trending) o;
        if (id != trending.id) {
            return false;
        }
        if (!Intrinsics.areEqual(type, trending.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(group, trending.group)) {
            return false;
        }
        if (reference != trending.reference) {
            return false;
        }
        if (!Intrinsics.areEqual(title, trending.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(backdrop, trending.backdrop)) {
            return false;
        }
        if (!Intrinsics.areEqual(createdAt, trending.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(updatedAt, trending.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(logo, trending.logo)) {
            return false;
        }
        return true;
    }

    public static final class Companion {
    }
}
