/*
 * Gson-mapped notification record carrying title and description text, backdrop image and video
 * links, a type string and an integer reference, plus a data field with no JSON key annotation.
 * Equality, hashing and toString take in all ten instance fields, including data. Four public
 * constants hold the strings live, movie, series and general.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppNotification {
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "title")
    @Nullable
    private String title;
    @SerializedName(value = "description")
    @Nullable
    private String description;
    @SerializedName(value = "backdrop_image")
    @Nullable
    private String backdrop;
    @SerializedName(value = "backdrop_video")
    @Nullable
    private String backdropVideo;
    @SerializedName(value = "type")
    @Nullable
    private String type;
    @SerializedName(value = "created_at")
    @NotNull
    private String createdAt;
    @SerializedName(value = "updated_at")
    @NotNull
    private String updatedAt;
    /**
     * A plain int, so when it is never set it reads as 0 rather than null.
     */
    @SerializedName(value = "reference")
    private int reference;
    /**
     * Typed as Object and compared through its own equals and hashCode, so whatever is stored here
     * also decides equality and hashing of the whole notification.
     */
    @Nullable
    private Object data;
    @NotNull
    public static final String TYPE_LIVE = "live";
    @NotNull
    public static final String TYPE_MOVIE = "movie";
    @NotNull
    public static final String TYPE_SERIES = "series";
    @NotNull
    public static final String TYPE_GENERAL = "general";
    @NotNull
    public static final AppNotification.Companion Companion = new AppNotification.Companion();

    public AppNotification() {
    }

    @Override
    public final int hashCode() {
        // Hash computed as h*31 + next in declaration order. Each nullable field, including data,
        // adds 0 when null, while createdAt and updatedAt are hashed directly.
        return ((((((((this.id * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31 + (this.description == null ? 0 : this.description.hashCode())) * 31 + (this.backdrop == null ? 0 : this.backdrop.hashCode())) * 31 + (this.backdropVideo == null ? 0 : this.backdropVideo.hashCode())) * 31 + (this.type == null ? 0 : this.type.hashCode())) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31 + this.reference) * 31 + (this.data == null ? 0 : this.data.hashCode());
    }

    @Override
    @NotNull
    public final String toString() {
        return "AppNotification(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", backdrop=" + this.backdrop + ", backdropVideo=" + this.backdropVideo + ", type=" + this.type + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", reference=" + this.reference + ", data=" + this.data + ')';
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AppNotification)) {
            return false;
        } else {
            // Null-tolerant comparison of every field, so notifications with the same id but a
            // different data object compare unequal.
            return this.id == ((AppNotification)o).id && Intrinsics.areEqual(this.title, ((AppNotification)o).title) && Intrinsics.areEqual(this.description, ((AppNotification)o).description) && Intrinsics.areEqual(this.backdrop, ((AppNotification)o).backdrop) && Intrinsics.areEqual(this.backdropVideo, ((AppNotification)o).backdropVideo) && Intrinsics.areEqual(this.type, ((AppNotification)o).type) && Intrinsics.areEqual(this.createdAt, ((AppNotification)o).createdAt) && Intrinsics.areEqual(this.updatedAt, ((AppNotification)o).updatedAt) && this.reference == ((AppNotification)o).reference && Intrinsics.areEqual(this.data, ((AppNotification)o).data);
        }
    }

    @Nullable
    public final String getBackdrop() {
        return this.backdrop;
    }

    public final int getId() {
        return this.id;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public static final class Companion {

    }
}
