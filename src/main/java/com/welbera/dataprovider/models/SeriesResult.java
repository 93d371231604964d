/*
 * Extends Series with per-user state: a favorite flag, an episode id, a status string and a
 * playback position, all set through the four-argument constructor. equals, hashCode and toString
 * consider only these four fields. Two results whose inherited Series data differ still compare
 * equal when this state matches.
 */
package com.welbera.dataprovider.models;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesResult extends Series {
    private boolean isFavorite;
    @Nullable
    private final Integer episodeId;
    @Nullable
    private final String status;
    @Nullable
    private final Long position;

    /**
     * Defaults to not a favorite, episode 0, an empty status and position 0, rather than nulls.
     */
    public SeriesResult() {
        this(false, Integer.valueOf(0), "", Long.valueOf(0L));
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SeriesResult)) {
            return false;
        } else {
            SeriesResult result = (SeriesResult)o;
            if (this.isFavorite != result.isFavorite) {
                return false;
            } else if (!Intrinsics.areEqual(this.episodeId, result.episodeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, result.status)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.position, result.position);
            }
        }
    }

    /**
     * Combines the four fields with the multiply-by-31 scheme. The flag adds 1 or 0, and a null
     * field adds 0. For example, a favorite with episodeId 7, a null status and a null position
     * gives (1*31+7)*31 = 1178, then 1178*31 = 36518, and nothing is added for position.
     */
    public int hashCode() {
        boolean favorite = this.isFavorite;
        int result;
        // Both branches yield the same value as favorite ? 1 : 0.
        if (favorite) {
            result = favorite ? 1 : 0;
        } else {
            result = 0;
        }

        int partial = result * 31;
        Integer episodeId = this.episodeId;
        int statusHash = 0;
        if (episodeId != null) {
            result = episodeId.hashCode();
        } else {
            result = 0;
        }

        result = (partial + result) * 31;
        String status = this.status;
        if (status != null) {
            statusHash = status.hashCode();
        }

        partial = (result + statusHash) * 31;
        Long position = this.position;
        result = partial;
        if (position != null) {
            result = partial + position.hashCode();
        }

        return result;
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SeriesResult(isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", episodeId=");
        sb.append(this.episodeId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(')');
        return sb.toString();
    }

    public SeriesResult(boolean isFavorite, @Nullable Integer episodeId, @Nullable String status, @Nullable Long position) {
        // The Series constructor ignores its argument, so inherited fields keep their initializer
        // values.
        super(0);
        this.isFavorite = isFavorite;
        this.episodeId = episodeId;
        this.status = status;
        this.position = position;
    }
}
