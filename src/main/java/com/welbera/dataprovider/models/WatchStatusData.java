/*
 * Groups the movie and series status lists into one value. The constructor rejects null lists and
 * stores the given references as they are, so later changes to those lists show through the
 * getters, equals and hashCode.
 */
package com.welbera.dataprovider.models;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WatchStatusData {
    @NotNull
    private final List<MovieStatus> movies;
    @NotNull
    private final List<SeriesStatus> series;

    @NotNull
    public final List<MovieStatus> getMovies() {
        return this.movies;
    }

    @NotNull
    public final List<SeriesStatus> getSeries() {
        return this.series;
    }

    public WatchStatusData(@NotNull List<MovieStatus> movies, @NotNull List<SeriesStatus> series) {
        Intrinsics.checkParameterIsNotNull(movies, "movies");
        Intrinsics.checkParameterIsNotNull(series, "series");
        this.movies = movies;
        this.series = series;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("WatchStatusData(movies=").append(movies).append(", series=").append(series).append(')').toString();
    }

    /**
     * Delegates to list equality, so both lists must hold equal elements in the same order.
     */
    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WatchStatusData)) {
            return false;
        }
        WatchStatusData data = (WatchStatusData) o;
        if (!Intrinsics.areEqual(movies, data.movies)) {
            return false;
        }
        if (!Intrinsics.areEqual(series, data.series)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the two list hashes as movies * 31 + series, over the same fields equals compares.
     */
    @Override
    public final int hashCode() {
        int result = movies.hashCode() * 31;
        return series.hashCode() + result;
    }
}
