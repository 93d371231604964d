/*
 * Records one favourite: its type, the id of the item it refers to, its creation and update times,
 * a sort order and a removed value. The TYPE_ constants hold the strings "live", "movie", "series"
 * and "all". Every constructor runs through the main one, which rejects a null type or date. The
 * bit-mask constructor fills skipped arguments with defaults.
 */
package com.welbera.dataprovider.models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class Favorite
{
    @NotNull
    public static final String TYPE_LIVE = "live";
    @NotNull
    public static final String TYPE_MOVIE = "movie";
    @NotNull
    public static final String TYPE_SERIES = "series";
    @NotNull
    public static final String TYPE_ALL = "all";
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    private String type;
    private int reference;
    @SerializedName(value = "created_at")
    private @NotNull Date createdAt;
    @SerializedName(value = "updated_at")
    private @NotNull Date updatedAt;
    private int order;
    private int removed;
    @NotNull
    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final int getOrder() {
        return this.order;
    }

    public final int getReference() {
        return this.reference;
    }

    /** The id of the favourite channel, movie or series: the reference. */
    public final int getContentId() {
        return this.reference;
    }

    public final int getRemoved() {
        return this.removed;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setCreatedAt(@NotNull Date createdAt) {
        Intrinsics.checkNotNullParameter(createdAt, "<set-?>");
        this.createdAt = createdAt;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final void setReference(int reference) {
        this.reference = reference;
    }

    public final void setRemoved(int removed) {
        this.removed = removed;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setUpdatedAt(@NotNull Date updatedAt) {
        Intrinsics.checkNotNullParameter(updatedAt, "<set-?>");
        this.updatedAt = updatedAt;
    }

    public Favorite(@NotNull String type, int reference, @NotNull Date createdAt, @NotNull Date updatedAt, int order, int removed) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.type = type;
        this.reference = reference;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.order = order;
        this.removed = removed;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public Favorite(String type, int reference, int order, int removed, int defaults) {
        // This constructor takes no Date arguments, so bits 4 and 8 are the only source of the
        // dates; without those bits a null reaches the main constructor's check and throws. Bits
        // 16 and 32 set order and removed to 0.
        this((defaults & 1) != 0 ? "" : type, (defaults & 2) != 0 ? 0 : reference, (defaults & 4) != 0 ? new Date() : null,
                (defaults & 8) != 0 ? new Date() : null, (defaults & 16) != 0 ? 0 : order, (defaults & 32) != 0 ? 0 : removed);
    }

    public Favorite() {
        // 63 sets all six bits, which gives an empty type, reference 0, order 0, removed 0 and two
        // timestamps from separate new Date() calls that may differ by a millisecond.
        this((String)null, 0, 0, 0, 63);
    }

    /**
     * Empty holder, exposed through the static Companion field.
     */
    public static final class Companion {
    }
}
