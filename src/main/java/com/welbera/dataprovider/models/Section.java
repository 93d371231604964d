/*
 * Describes one section entry: an id, a title, an integer enabled value, an optional predefined
 * kind and a reference number. No constructor or setter assigns the fields, so other code can only
 * read them through the getters. equals, hashCode and toString cover all five fields in the same
 * order.
 */
package com.welbera.dataprovider.models;


import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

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
        } else if (!Intrinsics.areEqual(title, section.title)) {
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
        result = (result * 31 + java.util.Objects.hashCode(title)) * 31 + enabled;
        Predefined predefined = this.predefined;
        // A null predefined counts as 0. Otherwise the enum's identity-based hash is used, so the
        // result can differ between runs even for equal sections.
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
     * The SerializedName on each constant lets Gson map JSON strings such as recent-movies to that
     * constant. value holds the same string as the annotation.
     */
    public enum Predefined {
        @SerializedName("recent-movies")
        RECENT_MOVIES("recent-movies"),
        @SerializedName("recent-shows")
        RECENT_SHOWS("recent-shows"),
        @SerializedName("recent-watched")
        RECENTLY_WATCHED("recent-watched"),
        @SerializedName("live-category")
        LIVE_CATEGORY("live-category"),
        @SerializedName("movie-category")
        MOVIE_CATEGORY("movie-category"),
        @SerializedName("series-category")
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
