/*
 * Abstract base holding a watch position, a status string, and creation and update times, with
 * Gson binding the two times to created_at and updated_at. New instances start at position 0, an
 * empty status and the current time for both dates. The setters for the object fields throw on
 * null, so those fields stay non-null.
 */
package com.welbera.dataprovider.models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class WatchStatus {
    /**
     * Possible status values; nothing here checks setStatus against them.
     */
    @NotNull
    public static final String STATUS_WATCHING = "watching";
    @NotNull
    public static final String STATUS_WATCHED = "watched";
    private long position;
    @NotNull
    private String status = "";
    @SerializedName("created_at")
    @NotNull
    private Date createdAt = new Date();
    @SerializedName("updated_at")
    @NotNull
    private Date updatedAt = new Date();

    @NotNull
    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final long getPosition() {
        return this.position;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    @NotNull
    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setCreatedAt(@NotNull Date createdAt) {
        Intrinsics.checkParameterIsNotNull(createdAt, "<set-?>");
        this.createdAt = createdAt;
    }

    /**
     * Accepts any long, negative values included; no range is enforced.
     */
    public final void setPosition(long position) {
        this.position = position;
    }

    public final void setStatus(@NotNull String status) {
        Intrinsics.checkParameterIsNotNull(status, "<set-?>");
        this.status = status;
    }

    public final void setUpdatedAt(@NotNull Date updatedAt) {
        Intrinsics.checkParameterIsNotNull(updatedAt, "<set-?>");
        this.updatedAt = updatedAt;
    }

    @NotNull
    public static final WatchStatus.Companion Companion = new WatchStatus.Companion();

    public static final class Companion {
    }
}
