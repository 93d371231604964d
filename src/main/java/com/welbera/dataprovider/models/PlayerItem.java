/*
 * Holds one media player choice: a display name, the package name and install URL read from the
 * package_name and install_url keys, an optional class name, a default flag and a numeric id. Only
 * the default flag and the id can change after construction. The constructor fixes everything else
 * and always sets banner to an empty string. equals, hashCode and toString all cover the same
 * seven fields, so two items match only when every field is equal, including id and the flag.
 */
package com.welbera.dataprovider.models;


import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerItem {

    @NotNull
    private final String name;

    @SerializedName("package_name")
    @NotNull
    private final String packageName;

    @SerializedName("install_url")
    @NotNull
    private final String installUrl;

    @NotNull
    private final String banner;

    /**
     * May be null; equals treats two nulls as equal and hashCode counts null as 0.
     */
    @Nullable
    private final String clsName;

    private boolean isDefault;
    private int id;

    /**
     * Every new item starts as not default, so a caller must mark the chosen item afterwards with
     * setIsDefault or setDefault.
     */
    public PlayerItem(String name, String packageName, String installUrl, String clsName, int id) {
        this.name = name;
        this.packageName = packageName;
        this.installUrl = installUrl;
        this.banner = "";
        this.clsName = clsName;
        this.isDefault = false;
        this.id = id;
    }


    public final void setId(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    /**
     * setIsDefault and setDefault write the same field, so either one may be used.
     */
    public final void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final boolean isDefault() {
        return isDefault;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * id and isDefault take part in equality and hashing, so changing either one on an item held
     * in a hash-based set or map changes its hash, and the item can no longer be found there.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerItem)) {
            return false;
        }
        PlayerItem playerItem = (PlayerItem) other;
        if (!Intrinsics.areEqual(name, playerItem.name)) {
            return false;
        } else if (!Intrinsics.areEqual(packageName, playerItem.packageName)) {
            return false;
        } else if (!Intrinsics.areEqual(installUrl, playerItem.installUrl)) {
            return false;
        } else if (!Intrinsics.areEqual(banner, playerItem.banner)) {

            return false;
        }
        if (!Intrinsics.areEqual(clsName, playerItem.clsName)) {
            return false;
        } else if (isDefault != playerItem.isDefault) {
            return false;
        }
        return id == playerItem.id;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 between them, which is the same
        // order equals checks them in.
        int result = name.hashCode();
        result = (result * 31 + java.util.Objects.hashCode(packageName)) * 31;
        result = (result + java.util.Objects.hashCode(installUrl)) * 31;
        result = (result + java.util.Objects.hashCode(banner)) * 31;
        String str = clsName;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        boolean isDefault = this.isDefault;
        if (isDefault) {
            isDefault = true;
        }
        // The flag adds 1 when set and 0 otherwise, and the id is added last without a further
        // multiply.
        return ((result + (isDefault ? 1 : 0)) * 31) + id;
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlayerItem(name=");
        sb.append(name);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", installUrl=");
        sb.append(installUrl);
        sb.append(", banner=");
        sb.append(banner);
        sb.append(", clsName=");
        sb.append((Object) clsName);
        sb.append(", isDefault=");
        sb.append(isDefault);
        sb.append(", id=");
        sb.append(id);
        sb.append(')');
        return sb.toString();
    }

    @Nullable
    public final String getClsName() {
        return clsName;
    }

    @NotNull
    public final String getInstallUrl() {
        return installUrl;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final String getPackageName() {
        return packageName;
    }

    /**
     * The package the player opens streams in; empty for the built-in player.
     */
    public final String getTitle() {
        // Returns packageName, the same value as getPackageName, and not name.
        return packageName;
    }
}
