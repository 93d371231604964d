/*
 * Describes one scheduled programme read from JSON: an id, a nullable title, a description, a
 * nullable channel id, and start and stop timestamps. Every field has a setter, and both the
 * description setter and the main constructor reject null. The mask constructor substitutes
 * defaults for selected fields, and the no-argument constructor uses it to build an all-default
 * instance. equals and hashCode cover all six fields, while toString reports only the two
 * timestamps.
 */
package com.welbera.dataprovider.models;


import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Program {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    @Nullable
    private String title;

    @SerializedName("description")
    @NotNull
    private String description;

    @SerializedName("channel_id")
    @Nullable
    private String channelId;

    @SerializedName("start_timestamp")
    private long startTimestamp;

    @SerializedName("stop_timestamp")
    private long stopTimestamp;

    public Program(
            int id,
            @Nullable String title,
            @NotNull String description,
            @Nullable String channelId,
            long startTimestamp,
            long stopTimestamp
    ) {

        // Rejects a null description, while title and channelId may stay null.
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.title = title;
        this.description = description;
        this.channelId = channelId;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
    }

    /**
     * Each bit of defaultsMask replaces one argument. Bit 1 sets id to -1. Bits 2 and 4 set title
     * and description to an empty string. Bit 8 sets channelId to an empty string, and channelId
     * is null when bit 8 is clear because there is no channel argument. Bits 16 and 32 set the
     * timestamps to 0. A null description with bit 4 clear fails the main constructor's check.
     */
    public Program(int id, String title, String description, long startTimestamp, long stopTimestamp, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? -1 : id, (defaultsMask & 2) != 0 ? "" : title, (defaultsMask & 4) != 0 ? "" : description, (defaultsMask & 8) != 0 ? "" : null, (defaultsMask & 16) != 0 ? 0 : startTimestamp, (defaultsMask & 32) != 0 ? 0 : stopTimestamp);
    }

    public Program() {
        // 63 is 1+2+4+8+16+32, so all six defaults apply: id becomes -1, title, description and
        // channelId become empty strings, and both timestamps become 0. The null title and
        // description passed here are therefore replaced before the null check runs.
        this(0, null, null, 0L, 0L, 63);
    }


    public final void setId(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }


    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setDescription(@NotNull String description) {
        // Null is rejected before the field changes.
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    @NotNull
    public final String getDescription() {
        return description;
    }

    public final void setChannelId(@Nullable String channelId) {
        this.channelId = channelId;
    }

    @Nullable
    public final String getChannelId() {
        return channelId;
    }

    public final void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }


    public final long getStartTimestamp() {
        return startTimestamp;
    }


    public final void setStopTimestamp(long stopTimestamp) {
        this.stopTimestamp = stopTimestamp;
    }

    public final long getStopTimestamp() {
        return stopTimestamp;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Program)) {
            return false;
        }
        Program program = (Program) other;
        if (id != program.id) {
            return false;
        } else if (!Intrinsics.areEqual(title, program.title)) {
            return false;
        } else if (!Intrinsics.areEqual(description, program.description)) {
            return false;
        } else if (Intrinsics.areEqual(channelId, program.channelId)) {
            if (startTimestamp != program.startTimestamp) {
                return false;
            }
            if (stopTimestamp != program.stopTimestamp) {

                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = id;
        String str = title;
        int result3 = (result * 31) + (str == null ? 0 : str.hashCode());
        result = (result3 * 31 + java.util.Objects.hashCode(description)) * 31;
        String str2 = channelId;
        int result4 = ((result + (str2 == null ? 0 : str2.hashCode())) * 31);
        long start = startTimestamp;
        long stop = stopTimestamp;
        // Each long is folded into an int by XOR of its high and low 32 bits, the same fold
        // Long.hashCode uses. For example, 1 << 32 folds to 1.
        return ((result4 + ((int) (start ^ (start >>> 32)))) * 31) + ((int) (stop ^ (stop >>> 32)));
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        // Only the timestamps are printed, so two programmes with equal times but different titles
        // print the same text.
        StringBuilder sb = new StringBuilder();
        sb.append("Start StartTimeStamp ");
        sb.append(this.startTimestamp);
        sb.append(" StopTimeStamp ");
        sb.append(this.stopTimestamp);
        return sb.toString();
    }
}
