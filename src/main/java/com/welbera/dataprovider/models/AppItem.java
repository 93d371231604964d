/*
 * Gson-mapped entry for an installable app, holding a numeric id, display name, package name,
 * install URL, description, banner and two timestamp strings. Getters expose six of the fields,
 * and the two timestamps take part only in equality, hashing and toString.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppItem {
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "name")
    @NotNull
    private String name;
    @SerializedName(value = "package_name")
    @NotNull
    private String packageName;
    @SerializedName(value = "install_url")
    @NotNull
    private String installUrl;
    @SerializedName(value = "description")
    @NotNull
    private String description;
    @SerializedName(value = "banner")
    @NotNull
    private String banner;
    /**
     * Kept as raw JSON text, with no date parsing in this class.
     */
    @SerializedName(value = "created_at")
    @NotNull
    private String createdAt;
    @SerializedName(value = "updated_at")
    @NotNull
    private String updatedAt;

    public AppItem() {
    }

    @Override
    public final int hashCode() {
        // Combines id and each string's hashCode as h*31 + next in declaration order, e.g. id 2
        // and a name hash of 7 give 2*31 + 7 = 69 before the package name is folded in.
        return ((((((this.id * 31 + this.name.hashCode()) * 31 + this.packageName.hashCode()) * 31 + this.installUrl.hashCode()) * 31 + this.description.hashCode()) * 31 + this.banner.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode();
    }

    @NotNull
    public final String getBanner() {
        return this.banner;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getInstallUrl() {
        return this.installUrl;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    @NotNull
    public final String toString() {
        return "AppItem(id=" + this.id + ", name=" + this.name + ", packageName=" + this.packageName + ", installUrl=" + this.installUrl + ", description=" + this.description + ", banner=" + this.banner + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AppItem)) {
            return false;
        } else {
            // Every field must match, including createdAt and updatedAt, so two entries with the
            // same id but a different updatedAt compare unequal.
            return this.id == ((AppItem)o).id && Intrinsics.areEqual(this.name, ((AppItem)o).name) && Intrinsics.areEqual(this.packageName, ((AppItem)o).packageName) && Intrinsics.areEqual(this.installUrl, ((AppItem)o).installUrl) && Intrinsics.areEqual(this.description, ((AppItem)o).description) && Intrinsics.areEqual(this.banner, ((AppItem)o).banner) && Intrinsics.areEqual(this.createdAt, ((AppItem)o).createdAt) && Intrinsics.areEqual(this.updatedAt, ((AppItem)o).updatedAt);
        }
    }
}
