/*
 * Describes one series as bound from JSON by Gson, with every field given an explicit key through
 * SerializedName. Each field starts at 0 or an empty string. Because Gson builds the object
 * through the no-argument constructor, those initializers run, so keys missing from the JSON keep
 * their defaults. Every field has a getter and a setter. SeriesResult extends this class, and
 * SortOrder.Shows orders by its name and lastModified.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class Series {
    @SerializedName(value = "num")
    private int num = 0;
    /**
     * name is the only String field marked non-null. Its setter enforces that, while the other
     * String setters accept null.
     */
    @SerializedName(value = "name")
    @NotNull
    private String name = "";
    @SerializedName(value = "series_id")
    private int seriesId = 0;
    @Nullable
    @SerializedName(value = "cover")
    private String cover = "";
    @Nullable
    @SerializedName(value = "plot")
    private String plot = "";
    @Nullable
    @SerializedName(value = "cast")
    private String cast = "";
    @Nullable
    @SerializedName(value = "director")
    private String director = "";
    @SerializedName(value = "genre")
    @Nullable
    private String genre = "";
    /**
     * This key is "releaseDate" in camel case, unlike the snake-case keys around it.
     */
    @SerializedName(value = "releaseDate")
    @Nullable
    private String releaseDate = "";
    /**
     * SortOrder.Shows.DateAdded orders by this value, descending, under the property name
     * "lastModified".
     */
    @SerializedName(value = "last_modified")
    private int lastModified = 0;
    @SerializedName(value = "rating")
    private int rating = 0;
    @SerializedName(value = "category_id")
    private int categoryId = 0;
    @Nullable
    @SerializedName(value = "youtube_trailer")
    private String youtubeTrailer = "";
    @SerializedName(value = "episode_run_time")
    private int episodeRunTime = 0;

    // The int argument is not used; all fields keep their defaults.
    public Series(int unused) {
    }

    /**
     * Goes through the one-argument constructor, so both ways of constructing leave every field at
     * its initializer value.
     */
    public Series() {
        this(0);
    }

    public final void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public final void setYoutubeTrailer(@Nullable String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    @Nullable
    public final String getCast() {
        return this.cast;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final String getDirector() {
        return this.director;
    }

    public final int getEpisodeRunTime() {
        return this.episodeRunTime;
    }

    @Nullable
    public final String getGenre() {
        return this.genre;
    }

    public final int getLastModified() {
        return this.lastModified;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final int getNum() {
        return this.num;
    }

    @Nullable
    public final String getPlot() {
        return this.plot;
    }

    public final int getRating() {
        return this.rating;
    }

    @Nullable
    public final String getReleaseDate() {
        return this.releaseDate;
    }

    public final int getSeriesId() {
        return this.seriesId;
    }

    @Nullable
    public final String getYoutubeTrailer() {
        return this.youtubeTrailer;
    }

    public final void setCast(@Nullable String cast) {
        this.cast = cast;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setDirector(@Nullable String director) {
        this.director = director;
    }

    public final void setEpisodeRunTime(int episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }

    public final void setGenre(@Nullable String genre) {
        this.genre = genre;
    }

    public final void setLastModified(int lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * checkNotNullParameter throws at once on null, which keeps the non-null promise of getName.
     * "<set-?>" is the parameter name used in its message.
     */
    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final void setPlot(@Nullable String plot) {
        this.plot = plot;
    }

    public final void setRating(int rating) {
        this.rating = rating;
    }

    public final void setReleaseDate(@Nullable String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
