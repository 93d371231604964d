package com.welbera.dataprovider.models;

import helpers.HashCombiner;

import app.annotations.b_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.Checks;

/**
 * Home-screen section; predefined is compared by identity, which is exact for enum constants, and
 * null matches only null.
 */
public final class Section {
    private int id;
    @NotNull
    private String title;
    private int enabled;
    @Nullable
    private Predefined predefined;
    private int reference;

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Section)) {
            return false;
        }
        Section section = (Section) other;
        if (id != section.id) {
            return false;
        } else if (!Checks.areEqual(title, section.title)) {
            return false;
        } else if (enabled != section.enabled) {
            return false;
        } else if (predefined != section.predefined) {
            return false;
        } else if (reference != section.reference) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = id;
        result = HashCombiner.combine(title, result * 31, 31) + enabled;
        Predefined predefined = this.predefined;
        // Null predefined adds 0; enum hash is identity-based, so this hash may differ between
        // runs of the program.
        return (((result * 31) + (predefined == null ? 0 : predefined.hashCode())) * 31) + reference;
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Section(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", enabled=");
        sb.append(enabled);
        sb.append(", predefined=");
        sb.append(predefined);
        sb.append(", reference=");
        sb.append(reference);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Each constant carries the same string in its annotation and its value, so serialized names
     * and value stay aligned only if both are edited together.
     */
    public enum Predefined {
        @b_2("recent-movies")
        RECENT_MOVIES("recent-movies"),
        @b_2("recent-shows")
        RECENT_SHOWS("recent-shows"),
        @b_2("recent-watched")
        RECENTLY_WATCHED("recent-watched"),
        @b_2("live-category")
        LIVE_CATEGORY("live-category"),
        @b_2("movie-category")
        MOVIE_CATEGORY("movie-category"),
        @b_2("series-category")
        SERIES_CATEGORY("series-category");
        @NotNull
        private final String value;

        Predefined(String value) {
            this.value = value;
        }

    }

    public final int getEnabled() {
        return enabled;
    }

    public final int getId() {
        return id;
    }

    @Nullable
    public final Predefined getPredefined() {
        return predefined;
    }

    public final int getReference() {
        return reference;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }
}
