/*
 * Carries a problem report about a stream: its stream_id, a type and a message. The TYPE_
 * constants give the three type strings this class defines, but the constructor accepts any
 * non-null string. Instances cannot be changed after construction. equals, hashCode and toString
 * cover all three fields.
 */
package com.welbera.dataprovider.models;


import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Report {
    /**
     * An empty holder with no members; the constants are reached through the class itself.
     */
    public static final Report.Companion Companion = new Report.Companion();
    @NotNull
    public static final String TYPE_LIVE = "Live";
    @NotNull
    public static final String TYPE_MOVIE = "Movies";
    @NotNull
    public static final String TYPE_SERIES = "Series";
    @SerializedName("stream_id")
    private final int streamId;
    @NotNull
    private final String type;
    @NotNull
    private final String message;

    public Report(int streamId, @NotNull String type, @NotNull String message) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        this.streamId = streamId;
        this.type = type;
        this.message = message;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Report)) {
            return false;
        }
        Report report = (Report) other;
        if (streamId != report.streamId) {
            return false;
        } else if (!Intrinsics.areEqual(type, report.type)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(message, report.message)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = streamId;
        // Yields (streamId * 31 + type hash) * 31 + message hash. With streamId 0 this reduces to
        // the type hash times 31 plus the message hash.
        result = (result * 31 + java.util.Objects.hashCode(type)) * 31;
        return this.message.hashCode() + result;
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Report(streamId=");
        sb.append(this.streamId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {

    }
}
