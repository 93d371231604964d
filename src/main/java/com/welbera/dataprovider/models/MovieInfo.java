/*
 * Holds the detail record of one movie, read from JSON by Gson, together with per-user playback
 * state: status, position and a favourite flag, which callers change through setters. Desrializer
 * is a Gson JsonDeserializer that takes the object under the "info" key of a larger response and
 * maps it into this class with a fresh Gson. equals and hashCode cover every field, the playback
 * state included, so calling a setter changes the hash of an instance already stored in a
 * hash-based collection. The class is Serializable, so instances can go through Java
 * serialization.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieInfo implements Serializable {
    /**
     * The tmdb_id key is stored in the field imdbId; no getter reads it in this class.
     */
    @SerializedName("tmdb_id")
    @Nullable
    private String imdbId = "";
    @SerializedName("name")
    @NotNull
    private String name = "";
    @SerializedName("movie_image")
    @Nullable
    private String movieImage = "";
    @SerializedName("cover_big")
    @NotNull
    private String coverBig = "";
    @SerializedName("genre")
    @Nullable
    private String genre = "";
    @SerializedName("plot")
    @Nullable
    private String plot = "";
    @SerializedName("cast")
    @Nullable
    private String cast = "";
    @SerializedName("actors")
    @NotNull
    private String actors = "";
    @SerializedName("country")
    @NotNull
    private String country = "";
    @SerializedName("rating")
    @Nullable
    private String rating = "0.0";
    @SerializedName("director")
    @Nullable
    private String director = "";
    @SerializedName("releasedate")
    @Nullable
    private String releasedate = "";
    /**
     * A boxed Integer so that JSON null can be stored; getDurationSecs may therefore return null,
     * and callers that unbox it must check for null first.
     */
    @SerializedName("duration_secs")
    @Nullable
    private Integer durationSecs = 0;
    @SerializedName("duration")
    @Nullable
    private String duration = "";
    /**
     * A boxed Integer like durationSecs; no getter reads it here.
     */
    @SerializedName("bitrate")
    @Nullable
    private Integer bitrate = 0;
    @SerializedName("youtube_trailer")
    @Nullable
    private String trailer = "";
    /**
     * status, position and isFavorite carry no SerializedName, so Gson matches them by field name;
     * otherwise callers set them through the setters.
     */
    @NotNull
    private String status = "";
    private long position = 0L;
    private boolean isFavorite = false;

    @NotNull
    public final String getCoverBig() {
        return this.coverBig;
    }

    @Nullable
    public final Integer getDurationSecs() {
        return this.durationSecs;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getPlot() {
        return this.plot;
    }

    public final long getPosition() {
        return this.position;
    }

    @Nullable
    public final String getRating() {
        return this.rating;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final String getTrailer() {
        return this.trailer;
    }

    public final boolean getFavorite() {
        return this.isFavorite;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setPosition(long position) {
        this.position = position;
    }

    public final void setStatus(@NotNull String status) {
        this.status = status;
    }

    @Override
    public final int hashCode() {
        String imdbId = this.imdbId;
        // Nullable fields add 0 when null. The fields marked NotNull (name, coverBig, actors,
        // country, status) call hashCode directly, so a JSON null in one of those keys throws
        // here.
        int result = (imdbId == null ? 0 : imdbId.hashCode()) * 31;
        result = (result + this.name.hashCode()) * 31;
        String movieImage = this.movieImage;
        result = (result + (movieImage == null ? 0 : movieImage.hashCode())) * 31;
        result = (result + this.coverBig.hashCode()) * 31;
        String genre = this.genre;
        result = (result + (genre == null ? 0 : genre.hashCode())) * 31;
        String plot = this.plot;
        result = (result + (plot == null ? 0 : plot.hashCode())) * 31;
        String cast = this.cast;
        result = (result + (cast == null ? 0 : cast.hashCode())) * 31;
        result = (result + this.actors.hashCode()) * 31;
        result = (result + this.country.hashCode()) * 31;
        String rating = this.rating;
        result = (result + (rating == null ? 0 : rating.hashCode())) * 31;
        String director = this.director;
        result = (result + (director == null ? 0 : director.hashCode())) * 31;
        String releasedate = this.releasedate;
        result = (result + (releasedate == null ? 0 : releasedate.hashCode())) * 31;
        Integer durationSecs = this.durationSecs;
        result = (result + (durationSecs == null ? 0 : durationSecs.hashCode())) * 31;
        String duration = this.duration;
        result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
        Integer bitrate = this.bitrate;
        result = (result + (bitrate == null ? 0 : bitrate.hashCode())) * 31;
        String trailer = this.trailer;
        result = (result + (trailer == null ? 0 : trailer.hashCode())) * 31;
        result = (result + this.status.hashCode()) * 31;
        // Long.hashCode folds position to an int as its high 32 bits XOR its low 32 bits; for
        // example, 5000 hashes to 5000.
        result = (result + Long.hashCode(this.position)) * 31;
        return result + (this.isFavorite ? 1 : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "MovieInfo(imdbId=" + this.imdbId + ", name=" + this.name + ", movieImage=" + this.movieImage + ", coverBig=" + this.coverBig + ", genre=" + this.genre + ", plot=" + this.plot + ", cast=" + this.cast + ", actors=" + this.actors + ", country=" + this.country + ", rating=" + this.rating + ", director=" + this.director + ", releasedate=" + this.releasedate + ", durationSecs=" + this.durationSecs + ", duration=" + this.duration + ", bitrate=" + this.bitrate + ", trailer=" + this.trailer + ", status=" + this.status + ", position=" + this.position + ", isFavorite=" + this.isFavorite + ')';
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MovieInfo)) {
            return false;
        } else {
            MovieInfo info = (MovieInfo) other;
            // Fields are compared in declaration order with Objects.equals, which treats two nulls
            // as equal; the first mismatch returns false.
            if (!Objects.equals(this.imdbId, info.imdbId)) {
                return false;
            } else if (!Objects.equals(this.name, info.name)) {
                return false;
            } else if (!Objects.equals(this.movieImage, info.movieImage)) {
                return false;
            } else if (!Objects.equals(this.coverBig, info.coverBig)) {
                return false;
            } else if (!Objects.equals(this.genre, info.genre)) {
                return false;
            } else if (!Objects.equals(this.plot, info.plot)) {
                return false;
            } else if (!Objects.equals(this.cast, info.cast)) {
                return false;
            } else if (!Objects.equals(this.actors, info.actors)) {
                return false;
            } else if (!Objects.equals(this.country, info.country)) {
                return false;
            } else if (!Objects.equals(this.rating, info.rating)) {
                return false;
            } else if (!Objects.equals(this.director, info.director)) {
                return false;
            } else if (!Objects.equals(this.releasedate, info.releasedate)) {
                return false;
            } else if (!Objects.equals(this.durationSecs, info.durationSecs)) {
                return false;
            } else if (!Objects.equals(this.duration, info.duration)) {
                return false;
            } else if (!Objects.equals(this.bitrate, info.bitrate)) {
                return false;
            } else if (!Objects.equals(this.trailer, info.trailer)) {
                return false;
            } else if (!Objects.equals(this.status, info.status)) {
                return false;
            } else if (this.position != info.position) {
                return false;
            } else {
                return this.isFavorite == info.isFavorite;
            }
        }
    }


    /**
     * Gson builds instances through this constructor, so the initializers above remain as the
     * values for keys the JSON lacks.
     */
    public MovieInfo() {
    }

    /**
     * Takes effect only where it is registered on a Gson instance as the deserializer for
     * MovieInfo; the response's other keys are not read.
     */
    public static final class Desrializer implements JsonDeserializer<MovieInfo> {

        // Reads the movie details from the "info" object of the response.
        @Override
        public MovieInfo deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, JsonDeserializationContext context) {
            // getAsJsonObject throws if the top-level element is not a JSON object; a missing
            // "info" key gives null here, and the method then returns null.
            JsonElement obj = json.getAsJsonObject().get("info");
            // A fresh Gson without this deserializer parses the inner object, so the call does not
            // recurse back into deserialize; the passed context is not used.
            Gson gson = new Gson();
            return MovieInfo.class.cast(obj == null ? null : gson.fromJson(obj, (Type) MovieInfo.class));
        }
    }
}
