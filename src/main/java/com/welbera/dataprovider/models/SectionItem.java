/*
 * Holds one item of a content section as bound from JSON by Gson. The keys backdrop_image and
 * backdrop_video are read into camel-case fields, and the other keys match the field names. Values
 * are read through getters only. equals, hashCode and toString all cover the same seven fields, so
 * two items are equal exactly when every field matches.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SectionItem {
    @NotNull
    @SerializedName("backdrop_image")
    private String backdropImage;
    @NotNull
    private String description;
    private int id;
    private int reference;
    @NotNull
    private String title;
    /**
     * backdropVideo is the only field that may be null, and equals, hashCode and toString each
     * allow for that.
     */
    @Nullable
    @SerializedName("backdrop_video")
    private String backdropVideo;
    @NotNull
    private String type;

    /**
     * The six TYPE_ strings are kept as plain constants. Nothing in this class checks type against
     * them.
     */
    public static final String TYPE_APP = "app";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_MOVIE = "movie";
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_SERIES = "series";
    public static final String TYPE_THEME = "theme";
    /**
     * The Companion type declares no members. This field only gives callers one shared instance of
     * it.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public final String getBackdropImage() {
        return backdropImage;
    }

    @Nullable
    public final String getBackdropVideo() {
        return backdropVideo;
    }

    @NotNull
    public final String getDescription() {
        return description;
    }

    public final int getReference() {
        return reference;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    /**
     * Fields are checked one at a time in a fixed order, and the first mismatch returns false.
     * Intrinsics.areEqual treats two nulls as equal, which can only happen for backdropVideo.
     */
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SectionItem)) {
            return false;
        } else {
            final SectionItem sectionitem = (SectionItem) o;
            if (id != sectionitem.id) {
                return false;
            } else if (!Intrinsics.areEqual(title, sectionitem.title)) {
                return false;
            } else if (!Intrinsics.areEqual(type, sectionitem.type)) {
                return false;
            } else if (!Intrinsics.areEqual(description, sectionitem.description)) {
                return false;
            } else if (reference != sectionitem.reference) {
                return false;
            } else if (!Intrinsics.areEqual(backdropVideo, sectionitem.backdropVideo)) {
                return false;
            } else if (!Intrinsics.areEqual(backdropImage, sectionitem.backdropImage)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Folds the fields with the multiply-by-31 scheme in the order id, title, type, description,
     * reference, backdropVideo, backdropImage, and a null backdropVideo adds 0. For example, with
     * id 1, reference 2, a null video and every string hash taken as 0 for the arithmetic, the
     * running value goes 31, 961, 29791, 923523, 28629213, 887505603.
     */
    public int hashCode() {
        return (
                (
                        (
                                (
                                        (
                                                (
                                                        (
                                                                id * 31 + title.hashCode()
                                                        ) * 31 + type.hashCode()
                                                ) * 31 + description.hashCode()
                                        ) * 31 + reference
                                ) * 31 + (
                                        backdropVideo != null ? backdropVideo.hashCode() : 0)
                                ) * 31
                        ) + backdropImage.hashCode()
        );
    }

    /**
     * Prints the fields in the same order that hashCode combines them, and a null backdropVideo
     * shows as "null".
     */
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SectionItem(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", type=");
        sb.append(type);
        sb.append(", description=");
        sb.append(description);
        sb.append(", reference=");
        sb.append(reference);
        sb.append(", backdropVideo=");
        sb.append(backdropVideo);
        sb.append(", backdropImage=");
        sb.append(backdropImage);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {
    }
}
