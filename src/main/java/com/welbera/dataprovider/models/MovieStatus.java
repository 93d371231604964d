/*
 * Identifies a movie by id within a WatchStatus; equality, hashing and the text form depend only
 * on that id.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieStatus extends WatchStatus {
    @SerializedName("movie_id")
    private final int movieId;

    public final int getMovieId() {
        return this.movieId;
    }

    @Override
    @NotNull
    public final String toString() {
        return "MovieStatus(movieId=" + this.movieId + ')';
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so equal ids give equal hashes; WatchStatus state plays no
        // part.
        return this.movieId;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MovieStatus)) {
            return false;
        } else {
            MovieStatus status = (MovieStatus) other;
            return this.movieId == status.movieId;
        }
    }

    public MovieStatus(int movieId) {
        this.movieId = movieId;
    }

    /**
     * Id 0 when built through this constructor, which Gson can use before it sets movie_id by
     * reflection.
     */
    public MovieStatus() {
        this(0);
    }
}
