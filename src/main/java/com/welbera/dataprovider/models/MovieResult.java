/*
 * Adds per-user playback state to a Movie: a favourite flag, a status string and a nullable
 * position. equals, hashCode and toString use only these three fields and none of the inherited
 * movie fields. Two results for different streams with the same state therefore compare equal.
 */
package com.welbera.dataprovider.models;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieResult extends Movie {
    private boolean isFavorite;
    @Nullable
    private String status;
    @Nullable
    private Long position;

    public final boolean getFavorite() {
        return this.isFavorite;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final Long getPosition() {
        return this.position;
    }

    /** The poster image of the movie, its stream icon. */
    @Nullable
    public final String getPoster() {
        return getStreamIcon();
    }

    @Override
    @NotNull
    public final String toString() {
        return "MovieResult(isFavorite=" + this.isFavorite + ", status=" + this.status + ", position=" + this.position + ')';
    }

    @Override
    public final int hashCode() {
        // For example, isFavorite true with status and position null gives 1*31 = 31, then
        // (31+0)*31 = 961, plus 0.
        int result = (this.isFavorite ? 1 : 0) * 31;
        String status = this.status;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        Long position = this.position;
        return result + (position == null ? 0 : position.hashCode());
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MovieResult)) {
            return false;
        } else {
            MovieResult result = (MovieResult) other;
            if (this.isFavorite != result.isFavorite) {
                return false;
            } else if (!Objects.equals(this.status, result.status)) {
                return false;
            } else {
                return Objects.equals(this.position, result.position);
            }
        }
    }

    public MovieResult(boolean isFavorite, @Nullable String status, @Nullable Long position) {
        // The inherited movie fields start at Movie's declared defaults and are filled through its
        // setters.
        super(0);
        this.isFavorite = isFavorite;
        this.status = status;
        this.position = position;
    }

    public MovieResult() {
        // Defaults to not favourite, empty status and position 0, so the nullable fields start
        // non-null.
        this(false, "", Long.valueOf(0L));
    }
}
