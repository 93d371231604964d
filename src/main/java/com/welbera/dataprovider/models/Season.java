/*
 * Describes one season of a series, read from JSON keys such as air_date and episode_count, and
 * holds its episodes in a list. It serves as a Menu entry through getMenuId and getMenuTitle. It
 * is also Parcelable: writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order, with the episode count written just before the episodes. Desrializer extracts a
 * season list from the seasons property of a larger JSON object. equals, hashCode and toString
 * cover every field, including the episode list.
 */
package com.welbera.dataprovider.models;


import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Season implements Menu, Parcelable {
    @NotNull
    public static final Parcelable.Creator<Season> CREATOR = new Season.Creator();
    @SerializedName("air_date")
    @NotNull
    private  String airDate;
    @SerializedName("episode_count")
    private  int episodeCount;
    @SerializedName("id")
    private  int seasonId;
    @SerializedName("name")
    @NotNull
    private  String name;
    @SerializedName("overview")
    @NotNull
    private String overview;
    @SerializedName("season_number")
    private  int seasonNumber;
    @SerializedName("cover")
    @NotNull
    private  String cover;
    @SerializedName("cover_big")
    @NotNull
    private  String coverBig;
    /**
     * Because the field is volatile, a new list assigned on one thread is seen by other threads;
     * the list's contents get no such guarantee.
     */
    @NotNull
    private volatile ArrayList<Episode> episodes ;



    public Season(@NotNull String airDate, int episodeCount, int seasonId, @NotNull String name,
                  @NotNull String overview, int seasonNumber, @NotNull String cover,
                  @NotNull String coverBig, @NotNull ArrayList<Episode> episodes) {
        Intrinsics.checkNotNullParameter(airDate, "airDate");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(overview, "overview");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(coverBig, "coverBig");
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        this.airDate = airDate;
        this.episodeCount = episodeCount;
        this.seasonId = seasonId;
        this.name = name;
        this.overview = overview;
        this.seasonNumber = seasonNumber;
        this.cover = cover;
        this.coverBig = coverBig;
        this.episodes = episodes;
    }

    public Season() {
        // Builds an empty season with blank strings, zero numbers and a new empty episode list,
        // which passes the constructor's null checks.
        this("", 0, 0, "", "", 0, "", "", new ArrayList<Episode>());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are flattened into the
        // parcel.
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Season)) {
            return false;
        }
        Season season = (Season) other;
        if (!Intrinsics.areEqual(airDate, season.airDate)) {
            return false;
        } else if (episodeCount != season.episodeCount) {
            return false;
        } else if (seasonId != season.seasonId) {
            return false;
        } else if (!Intrinsics.areEqual(name, season.name)) {
            return false;
        } else if (!Intrinsics.areEqual(overview, season.overview)) {
            return false;
        } else if (seasonNumber != season.seasonNumber) {
            return false;
        } else if (!Intrinsics.areEqual(cover, season.cover)) {
            return false;
        } else if (!Intrinsics.areEqual(coverBig, season.coverBig)) {
            return false;
        } else if (Intrinsics.areEqual(episodes, season.episodes)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * getId and getMenuId both return seasonId, which is the value under the JSON id key and not
     * seasonNumber.
     */
    public final int getId() {
        return seasonId;
    }

    @Override
    public int getMenuId() {
        return seasonId;
    }

    @Override
    @NotNull
    public String getMenuTitle() {
        // The menu label is the season name.
        return name;
    }


    @Override
    public int hashCode() {
        int result = ((((airDate.hashCode() * 31) + episodeCount) * 31) + seasonId) * 31;
        result = (result + java.util.Objects.hashCode(name)) * 31;
        result = ((result + java.util.Objects.hashCode(overview)) * 31 + seasonNumber) * 31;
        result = (result + java.util.Objects.hashCode(cover)) * 31;
        result = (result + java.util.Objects.hashCode(coverBig)) * 31;

        // episodes contributes through the list's own hashCode, which combines each Episode's hash
        // in order. Two seasons with equal episode lists in the same order therefore hash alike.
        return (result + episodes.hashCode());
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Season(airDate=");
        sb.append(this.airDate);
        sb.append(", episodeCount=");
        sb.append(this.episodeCount);
        sb.append(", seasonId=");
        sb.append(this.seasonId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", overview=");
        sb.append(this.overview);
        sb.append(", seasonNumber=");
        sb.append(this.seasonNumber);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", coverBig=");
        sb.append(this.coverBig);
        sb.append(", episodes=");
        sb.append(this.episodes);
        sb.append(')');
        return sb.toString();
    }

    public static final class Creator implements android.os.Parcelable.Creator<Season> {
        public final Season createFromParcel(Parcel out) {
            Intrinsics.checkNotNullParameter(out, "parcel");
            String airDate = out.readString();
            int episodeCount = out.readInt();
            int id = out.readInt();
            String name = out.readString();
            String overview = out.readString();
            int seasonNumber = out.readInt();
            String cover = out.readString();
            String coverBig = out.readString();
            // This count must match the one writeToParcel writes just before the episodes. A
            // negative count makes the ArrayList constructor throw.
            int size = out.readInt();
            ArrayList arrayList = new ArrayList(size);
            int index = 0;
            boolean isReadIndex = false;
            // Runs once per episode plus one final pass. For size 2, index 0 and index 1 each read
            // an episode and index 2 returns the season. For size 0, the first pass returns a
            // season with an empty list.
            do {
                isReadIndex = index != size;
                index++;
                if (isReadIndex)
                    arrayList.add(Episode.CREATOR.createFromParcel(out));
                else
                    return new Season(airDate, episodeCount, id, name, overview, seasonNumber, cover, coverBig, arrayList);
            } while (true);
        }

        public final Season[] newArray(int i) {
            return new Season[i];
        }

    }

    public static final class Desrializer implements com.google.gson.JsonDeserializer<List<? extends Season>> {

        @Override
        public final List<? extends Season> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
            Object seasons;

            // getAsJsonObject throws if the element is not a JSON object. A missing seasons key
            // yields null rather than an empty list.
            JsonElement seasonsElement = jsonElement.getAsJsonObject().get("seasons");
            // A fresh Gson with default settings parses the list, so adapters registered on the
            // calling context are not applied here.
            Gson gson = new Gson();
            if (seasonsElement == null) {
                seasons = null;
            } else {
                // The requested type is passed on unchanged, so the seasons value must match that
                // list type.
                seasons = gson.fromJson(new JsonTreeReader(seasonsElement), type);
            }
            return (List) seasons;
        }
    }


    /**
     * The write order here defines the parcel layout that Creator.createFromParcel reads back. The
     * flags argument is passed unchanged to each Episode.
     */
    public final void writeToParcel(final Parcel that, final int id) {
        Intrinsics.checkNotNullParameter(that, "out");
        that.writeString(this.airDate);
        that.writeInt(this.episodeCount);
        that.writeInt(this.seasonId);
        that.writeString(this.name);
        that.writeString(this.overview);
        that.writeInt(this.seasonNumber);
        that.writeString(this.cover);
        that.writeString(this.coverBig);
        final ArrayList<Episode> arrayList = this.episodes;
        that.writeInt(arrayList.size());
        for (final Episode episode : arrayList) {
            episode.writeToParcel(that, id);
        }

    }
}
