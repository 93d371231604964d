/*
 * Immutable theme description whose only constructor builds a default entry from just an id and a
 * download URL. The JSON key annotations on its final fields give the keys this shape maps to.
 * Equality, hashing and toString cover all six fields.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppTheme {
    @SerializedName(value = "id")
    private final int id;
    @SerializedName(value = "name")
    @NotNull
    private final String name;
    @SerializedName(value = "preview_image")
    @NotNull
    private final String previewImage;
    @SerializedName(value = "created_at")
    @NotNull
    private final String createdAt;
    /**
     * Unlike the camelCase names of the other fields, this one is named updated_at, and toString
     * prints it under that name.
     */
    @SerializedName(value = "updated_at")
    @NotNull
    private final String updated_at;
    @SerializedName(value = "download_url")
    @NotNull
    private final String downloadUrl;

    /**
     * Fills name with Default and the preview image and both timestamps with empty strings, e.g.
     * new AppTheme(3, url) yields id 3, name Default, an empty previewImage and downloadUrl set to
     * url.
     */
    public AppTheme(int defaultTheme, @NotNull String downloadUrl) {
        this.id = defaultTheme;
        this.name = "Default";
        this.previewImage = "";
        this.createdAt = "";
        this.updated_at = "";
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final int hashCode() {
        // Hash computed as h*31 + next over id and then the five strings. With the constructor's
        // defaults only id and downloadUrl vary, so two default themes with the same id and URL
        // hash and compare alike.
        return ((((this.id * 31 + this.name.hashCode()) * 31 + this.previewImage.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updated_at.hashCode()) * 31 + this.downloadUrl.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "AppTheme(id=" + this.id + ", name=" + this.name + ", previewImage=" + this.previewImage + ", createdAt=" + this.createdAt + ", updated_at=" + this.updated_at + ", downloadUrl=" + this.downloadUrl + ')';
    }

    @NotNull
    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getPreviewImage() {
        return this.previewImage;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AppTheme)) {
            return false;
        } else {
            return this.id == ((AppTheme)o).id && Intrinsics.areEqual(this.name, ((AppTheme)o).name) && Intrinsics.areEqual(this.previewImage, ((AppTheme)o).previewImage) && Intrinsics.areEqual(this.createdAt, ((AppTheme)o).createdAt) && Intrinsics.areEqual(this.updated_at, ((AppTheme)o).updated_at) && Intrinsics.areEqual(this.downloadUrl, ((AppTheme)o).downloadUrl);
        }
    }
}
