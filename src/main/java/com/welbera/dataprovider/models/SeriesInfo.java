/*
 * Holds the detail fields of one series plus a local favorite flag. It also supplies a Gson
 * deserializer for responses that wrap those details in an "info" object. The deserializer
 * extracts that member and binds it with a fresh Gson, so the SerializedName keys apply to the
 * inner object rather than to the outer response. Accessors expose only cover, name, plot, rating,
 * seasonCount and the favorite flag.
 */
package com.welbera.dataprovider.models;

import com.google.gson.internal.Primitives;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class SeriesInfo {
    @SerializedName(value = "cast")
    @NotNull
    private String cast = "";
    @SerializedName(value = "category_id")
    private int categoryId;
    @SerializedName(value = "cover")
    @NotNull
    private String cover = "";
    @SerializedName(value = "director")
    @NotNull
    private String director = "";
    @SerializedName(value = "episode_run_time")
    private int episodeRunTime;
    @SerializedName(value = "genre")
    @NotNull
    private String genre = "";
    /**
     * This field has no SerializedName, so Gson binds it only from a key named "isFavorite" and
     * otherwise leaves it false. setFavorite changes it after parsing.
     */
    private boolean isFavorite;
    @SerializedName(value = "last_modified")
    private long lastModified;
    @SerializedName(value = "name")
    @NotNull
    private String name = "";
    @SerializedName(value = "plot")
    @NotNull
    private String plot = "";
    /**
     * rating is a double here, while Series stores rating as an int.
     */
    @SerializedName(value = "rating")
    private double rating;
    @SerializedName(value = "releaseDate")
    @NotNull
    private String releaseDate = "";
    @SerializedName(value = "seasons_count")
    private int seasonCount;
    @SerializedName(value = "youtube_trailer")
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
    public static final class Desrializer implements JsonDeserializer<SeriesInfo> {
        @Override
        public final SeriesInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // getAsJsonObject throws if the response is not a JSON object, and a missing "info"
            // key gives null.
            JsonElement info = json.getAsJsonObject().get("info");
            // A new Gson has no custom adapters registered. SeriesInfo is therefore bound field by
            // field through reflection, and this deserializer is not called again for the inner
            // object.
            Gson gson = new Gson();
            // When there is no "info" member the result is null, not an empty SeriesInfo.
            Object result = info == null ? null : gson.fromJson(new JsonTreeReader(info), SeriesInfo.class);

            // For a non-primitive class Primitives.wrap returns that same class, so this is a
            // checked cast that passes null through unchanged.
            return (SeriesInfo) Primitives.wrap(SeriesInfo.class).cast(result);
        }
    }
}
