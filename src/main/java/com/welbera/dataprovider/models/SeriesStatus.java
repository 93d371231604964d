/*
 * Pairs a series id with an episode id, read from series_id and episode_id, as a kind of
 * WatchStatus. Both ids are final and set only by the constructor. equals, hashCode and toString
 * look at these two ids alone, not at anything the parent type holds.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeriesStatus extends WatchStatus {
    @SerializedName(value = "episode_id")
    private final int episodeId;
    @SerializedName(value = "series_id")
    private final int seriesId;

    /**
     * Both ids default to 0.
     */
    public SeriesStatus() {
        this(0, 0);
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SeriesStatus)) {
            return false;
        } else {
            SeriesStatus status = (SeriesStatus)o;
            if (this.seriesId != status.seriesId) {
                return false;
            } else {
                return this.episodeId == status.episodeId;
            }
        }
    }

    /**
     * seriesId carries the factor, so the order matters. For example, seriesId 5 and episodeId 2
     * give 5*31+2 = 157, while the swapped pair gives 2*31+5 = 67.
     */
    public int hashCode() {
        return this.seriesId * 31 + this.episodeId;
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SeriesStatus(seriesId=");
        sb.append(this.seriesId);
        sb.append(", episodeId=");
        sb.append(this.episodeId);
        sb.append(')');
        return sb.toString();
    }

    public SeriesStatus(int seriesId, int episodeId) {
        this.seriesId = seriesId;
        this.episodeId = episodeId;
    }

    public final int getEpisodeId() {
        return this.episodeId;
    }

    public final int getSeriesId() {
        return this.seriesId;
    }
}
