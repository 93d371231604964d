package com.welbera.dataprovider.models;

import androidx.activity.m_2;

import annotations.ApiName;

import com.google.gson.Gson;
import com.google.gson.g_2;
import com.google.gson.h_2;
import com.google.gson.internal.bind.a_2;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class SeriesInfo {
    @ApiName(value = "cast")
    @NotNull
    private String cast = "";
    @ApiName(value = "category_id")
    private int categoryId;
    @ApiName(value = "cover")
    @NotNull
    private String cover = "";
    @ApiName(value = "director")
    @NotNull
    private String director = "";
    @ApiName(value = "episode_run_time")
    private int episodeRunTime;
    @ApiName(value = "genre")
    @NotNull
    private String genre = "";
    private boolean isFavorite;
    @ApiName(value = "last_modified")
    private long lastModified;
    @ApiName(value = "name")
    @NotNull
    private String name = "";
    @ApiName(value = "plot")
    @NotNull
    private String plot = "";
    @ApiName(value = "rating")
    private double rating;
    @ApiName(value = "releaseDate")
    @NotNull
    private String releaseDate = "";
    @ApiName(value = "seasons_count")
    private int seasonCount;
    @ApiName(value = "youtube_trailer")
    @NotNull
    private String trailer = "";

    @NotNull
    public final String getCover() {
        return this.cover;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getPlot() {
        return this.plot;
    }

    public final double getRating() {
        return this.rating;
    }

    public final int getSeasonCount() {
        return this.seasonCount;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    // Reads the series details from the "info" member of the response.
    public static final class Desrializer implements g_2<SeriesInfo> {
        @Override
        public final Object a(h_2 json, Type typeOfT) {
            h_2 info = json.d().m("info");
            // A fresh Gson parses the inner element, so this deserializer is not re-entered for
            // the nested object.
            Gson gson = new Gson();
            Object result = info == null ? null : gson.c(new a_2(info), SeriesInfo.class);

            return (SeriesInfo) m_2.E(SeriesInfo.class).cast(result);
        }
    }
}
