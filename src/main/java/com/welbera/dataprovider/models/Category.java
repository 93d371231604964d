/*
 * Describes a content category read from JSON, with an id, name, parent id, lock flag, type and
 * order. Menu code sees the id and name through getMenuId and getMenuTitle. The lock flag is the
 * only field that a setter changes after construction.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class Category implements Menu
{
    @SerializedName("id")
    private int categoryId;
    @SerializedName("category_name")
    private @NotNull String categoryName;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("locked")
    private boolean locked;
    @SerializedName("category_type")
    private @NotNull String categoryType;
    @SerializedName("cat_order")
    private int categoryOrder;

    public final int getCategoryId() {
        return categoryId;
    }

    public final @NotNull String getCategoryName() {
        return categoryName;
    }

    public final int getParentId() {
        return parentId;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final @NotNull String getCategoryType() {
        return categoryType;
    }

    public final int getCategoryOrder() {
        return categoryOrder;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public Category(int categoryId, int parentId, int categoryOrder, @NotNull String categoryName, @NotNull String categoryType, boolean locked) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(categoryType, "categoryType");

        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.locked = locked;
        this.categoryType = categoryType;
        this.categoryOrder = categoryOrder;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public Category(int categoryId, String categoryName, int defaults) {
        // Only categoryId, categoryName and categoryType vary here: bit 1 zeroes the id, and bits
        // 2 and 16 make the name and the type empty strings. parentId, categoryOrder and locked
        // are fixed at 0, 0 and false, and bits 4, 8 and 32 have no effect.
        this((defaults & 1) != 0 ? 0 : categoryId, 0, 0, (defaults & 2) != 0 ? "" : categoryName, (defaults & 16) != 0 ? "" : null, false);
    }

    public Category() {
        // 63 sets all six low bits, which gives Category(0, 0, 0, "", "", false).
        this(0, (String)null, 63);
    }

    @Override
    public final int getMenuId() {
        return this.categoryId;
    }

    @Override
    public final @NotNull String getMenuTitle() {
        return this.categoryName;
    }
}
