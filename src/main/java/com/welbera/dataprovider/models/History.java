/*
 * Holds one watched entry as an immutable value: a movie or series with id, title, cover and the
 * time it was watched. TYPE_MOVIE and TYPE_SERIES are the two type strings the class defines.
 * equals and hashCode compare all five fields, so the same title watched at two different times
 * gives two distinct entries.
 */
package com.welbera.dataprovider.models;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Describes a movie or series the user has watched.
 */
public final class History {
    private final int id;
    @NotNull
    private final String type;
    @NotNull
    private final String title;
    @NotNull
    private final String cover;

    /**
     * Time the stream was watched.
     */
    private final long watched;
    @NotNull
    public static final String TYPE_MOVIE = "movie";
    @NotNull
    public static final String TYPE_SERIES = "series";
    @NotNull
    public static final Companion Companion = new Companion();

    public final long getWatched() {
        return this.watched;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getCover() {
        return this.cover;
    }

    @Override
    @NotNull
    public final String toString() {
        return "History(id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", cover=" + this.cover + ", watched=" + this.watched + ')';
    }

    @Override
    public final int hashCode() {
        int id = this.id;
        // Standard 31-multiplier chain in field order id, type, title, cover, watched;
        // Long.hashCode folds the 64-bit time into an int by XOR of its high and low halves.
        int result = (id * 31 + this.type.hashCode()) * 31 + this.title.hashCode();
        result = result * 31 + this.cover.hashCode();
        return result * 31 + Long.hashCode(this.watched);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof History)) {
            return false;
        } else {
            History history = (History) other;
            // Ids are compared first, before any string comparison.
            if (this.id != history.id) {
                return false;
            } else if (!Objects.equals(this.type, history.type)) {
                return false;
            } else if (!Objects.equals(this.title, history.title)) {
                return false;
            } else if (!Objects.equals(this.cover, history.cover)) {
                return false;
            } else {
                return this.watched == history.watched;
            }
        }
    }

    /**
     * Argument order is id, watched, then the three strings, which differs from the field and
     * toString order; type is not checked against TYPE_MOVIE or TYPE_SERIES.
     */
    public History(int id, long watched, @NotNull String type, @NotNull String title, @NotNull String cover) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.cover = cover;
        this.watched = watched;
    }

    public final int getId() {
        return this.id;
    }

    public static final class Companion {
    }
}
