/*
 * Holds a reminder for a scheduled programme: an id, an optional title, a description, a numeric
 * channel id with the channel's title, and start and stop timestamps. The constructor sets every
 * field once, and afterwards they are only read through getters. equals compares all seven fields,
 * hashCode folds them in the same order, and toString prints each of them.
 */
package com.welbera.dataprovider.models;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Reminder {
    private int id;
    @Nullable
    private String title;
    @NotNull
    private String description;
    private int channelId;
    @NotNull
    private String channelTitle;
    private long startTimestamp;
    private long stopTimestamp;

    public Reminder(final int id, final int channelId, final long startTimestamp, final long stopTimestamp, @Nullable final String title, @NotNull final String description, @NotNull final String channelTitle) {
        // description and channelTitle must be non-null; title is the only text field allowed to
        // be null.
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(channelTitle, "channelTitle");
        this.id = id;
        this.title = title;
        this.description = description;
        this.channelId = channelId;
        this.channelTitle = channelTitle;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
    }

    public final int getChannelId() {
        return this.channelId;
    }

    @NotNull
    public final String getChannelTitle() {
        return this.channelTitle;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final long getStartTimestamp() {
        return this.startTimestamp;
    }

    public final long getStopTimestamp() {
        return this.stopTimestamp;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public Reminder() {
        // Builds a placeholder with id and channelId set to -1, zero timestamps and empty strings.
        // The constructor's argument order is id, channelId, start, stop, title, description,
        // channelTitle, which differs from the field order.
        this(-1, -1, 0L, 0L, "", "", "");
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Reminder)) {
            return false;
        }
        final Reminder reminder = (Reminder) other;
        if (this.id != reminder.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, reminder.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, reminder.description)) {
            return false;
        }
        if (this.channelId != reminder.channelId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelTitle, reminder.channelTitle)) {
            return false;
        }
        if (this.startTimestamp != reminder.startTimestamp) {
            return false;
        }
        return this.stopTimestamp == reminder.stopTimestamp;
    }

    @Override
    public int hashCode() {
        int result = this.id;
        final String title = this.title;
        // Each step adds one field's hash and multiplies by 31. A null title counts as 0, and
        // description and channelTitle go through Objects.hashCode.
        result = (result * 31 + ((title == null) ? 0 : title.hashCode())) * 31;
        result = (((result + java.util.Objects.hashCode(this.description)) * 31 + this.channelId) * 31);
        final long startTimestamp = this.startTimestamp;
        final long stopTimestamp = this.stopTimestamp;
        // channelTitle is added before the timestamps, which keeps the same field order that
        // equals uses. Each long is folded by XOR of its two 32-bit halves.
        result = ((result + java.util.Objects.hashCode(this.channelTitle)) * 31 + (int) (startTimestamp ^ startTimestamp >>> 32)) * 31;
        return result + (int) (stopTimestamp ^ stopTimestamp >>> 32);
    }

    @Override
    @NotNull
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Reminder(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append((Object) this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", channelId=");
        sb.append(this.channelId);
        sb.append(", channelTitle=");
        sb.append(this.channelTitle);
        sb.append(", startTimestamp=");
        sb.append(this.startTimestamp);
        sb.append(", stopTimestamp=");
        sb.append(this.stopTimestamp);
        sb.append(')');
        return sb.toString();
    }
}
