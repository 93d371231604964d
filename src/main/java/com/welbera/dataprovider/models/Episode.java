/*
 * Models one series episode, with its playback status, position and series id, and optional detail
 * held in a nested Info. Both Episode and Info can be sent through Android parcels, and each has a
 * Creator that reads fields back in the order writeToParcel wrote them. Info travels inside an
 * episode's parcel behind a presence flag. Desrializer handles JSON in which the wanted list sits
 * under an "episodes" key, and parses only that member into the requested type.
 */
package com.welbera.dataprovider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Episode implements Parcelable
{
    /**
     * Android looks up this public static CREATOR field by name when it rebuilds an Episode from a
     * parcel.
     */
    @NotNull
    public static final Parcelable.Creator<Episode> CREATOR = new Episode.Creator();
    @SerializedName(value = "id")
    private int id;
    /**
     * series, status and position have no SerializedName, so Gson matches them by field name; with
     * their setters, they are the only fields here that change after construction.
     */
    private int series;
    @SerializedName(value = "title")
    private @NotNull String title;
    @SerializedName(value = "episode_num")
    private int episodeNum;
    @SerializedName(value = "container_extension")
    private @NotNull String containerExtension;
    @SerializedName(value = "season")
    private int season;
    private @NotNull String status;
    private long position;
    @Nullable
    @SerializedName(value = "info")
    private Episode.Info info;

    /**
     * The parameter order matches the parcel order, so Creator passes values as it reads them; a
     * null title, containerExtension or status throws.
     */
    public Episode(int id, @NotNull String title, int episodeNum, @NotNull String containerExtension, int season, @NotNull String status, long position, int series, @Nullable Episode.Info info) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(containerExtension, "containerExtension");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.title = title;
        this.episodeNum = episodeNum;
        this.containerExtension = containerExtension;
        this.season = season;
        this.status = status;
        this.position = position;
        this.series = series;
        this.info = info;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final int getEpisodeNum() {
        return this.episodeNum;
    }

    @NotNull
    public final String getContainerExtension() {
        return this.containerExtension;
    }

    public final int getSeason() {
        return this.season;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    public final long getPosition() {
        return this.position;
    }

    public final int getSeries() {
        return this.series;
    }

    @Nullable
    public final Episode.Info getInfo() {
        return this.info;
    }

    public final void setPosition(long position) {
        this.position = position;
    }

    public final void setSeries(int series) {
        this.series = series;
    }

    public final void setStatus(@NotNull String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeInt(this.episodeNum);
        parcel.writeString(this.containerExtension);
        parcel.writeInt(this.season);
        parcel.writeString(this.status);
        parcel.writeLong(this.position);
        parcel.writeInt(this.series);
        // A marker int comes before the optional Info. 0 means there is no Info and nothing
        // follows. 1 means Info's five fields come next in this same parcel, and Creator mirrors
        // this when reading.
        Episode.Info info = this.info;
        if (info == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            info.writeToParcel(parcel, flags);
        }
    }

    /**
     * 0 declares that no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    @NotNull
    public String toString() {
        return "Episode(id=" + this.id + ", title=" + this.title + ", episodeNum=" + this.episodeNum + ", containerExtension=" + this.containerExtension + ", season=" + this.season + ", status=" + this.status + ", position=" + this.position + ", series=" + this.series + ", info=" + this.info + ')';
    }

    public int hashCode() {
        int result = this.id * 31;
        result = ((result + java.util.Objects.hashCode(this.title)) * 31 + this.episodeNum) * 31;
        result = ((result + java.util.Objects.hashCode(this.containerExtension)) * 31 + this.season) * 31;
        result = (result + java.util.Objects.hashCode(this.status)) * 31;
        // The nine fields are folded with the 31 multiplier in the same order that equals checks
        // them. Each long is reduced by XORing its halves, so a position of 7 contributes 7, and a
        // null info adds 0.
        result = ((result + (int)(this.position ^ this.position >>> 32)) * 31 + this.series) * 31;
        Episode.Info info = this.info;
        return result + (info == null ? 0 : info.hashCode());
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof Episode) {
                Episode other = (Episode)obj;
                // All nine fields must match; info is compared through Info.equals, and two null
                // infos count as equal.
                if (this.id == other.id && Intrinsics.areEqual(this.title, other.title) && this.episodeNum == other.episodeNum && Intrinsics.areEqual(this.containerExtension, other.containerExtension) && this.season == other.season && Intrinsics.areEqual(this.status, other.status) && this.position == other.position && this.series == other.series && Intrinsics.areEqual(this.info, other.info)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Extra episode detail, with the cover read from the "movie_image" key, that can be parceled
     * on its own or inside an Episode.
     */
    public static final class Info implements Parcelable
    {
        @NotNull
        public static final Parcelable.Creator<Info> CREATOR = new Info.Creator();
        @SerializedName(value = "duration")
        private @NotNull String duration;
        @SerializedName(value = "duration_secs")
        private int durationSecs;
        @SerializedName(value = "movie_image")
        private @NotNull String cover;
        @SerializedName(value = "plot")
        private @NotNull String plot;
        @SerializedName(value = "added")
        private long added;

        /**
         * The int and the long come before the strings here, unlike field and parcel order;
         * Info.Creator reorders its values to fit.
         */
        public Info(int durationSecs, long added, @NotNull String duration, @NotNull String cover, @NotNull String plot) {
            Intrinsics.checkNotNullParameter(duration, "duration");
            Intrinsics.checkNotNullParameter(cover, "cover");
            Intrinsics.checkNotNullParameter(plot, "plot");
            this.duration = duration;
            this.durationSecs = durationSecs;
            this.cover = cover;
            this.plot = plot;
            this.added = added;
        }

        @NotNull
        public final String getCover() {
            return this.cover;
        }

        public final int getDurationSecs() {
            return this.durationSecs;
        }

        @NotNull
        public final String getPlot() {
            return this.plot;
        }

        /**
         * The order duration, durationSecs, cover, plot, added must match Info.Creator, and it is
         * also what Episode.writeToParcel embeds after its marker.
         */
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.duration);
            parcel.writeInt(this.durationSecs);
            parcel.writeString(this.cover);
            parcel.writeString(this.plot);
            parcel.writeLong(this.added);
        }

        public int describeContents() {
            return 0;
        }

        @NotNull
        public String toString() {
            return "Info(duration=" + this.duration + ", durationSecs=" + this.durationSecs + ", cover=" + this.cover + ", plot=" + this.plot + ", added=" + this.added + ')';
        }

        public int hashCode() {
            // duration is hashed through its own hashCode, while cover and plot go through
            // Objects.hashCode, which gives 0 for null; added is folded with the same XOR of
            // halves as Episode.position.
            int result = (this.duration.hashCode() * 31 + this.durationSecs) * 31;
            result = (result + java.util.Objects.hashCode(this.cover)) * 31;
            result = (result + java.util.Objects.hashCode(this.plot)) * 31;
            return result + (int)(this.added ^ this.added >>> 32);
        }

        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof Episode.Info) {
                    Episode.Info other = (Episode.Info)obj;
                    if (Intrinsics.areEqual(this.duration, other.duration) && this.durationSecs == other.durationSecs && Intrinsics.areEqual(this.cover, other.cover) && Intrinsics.areEqual(this.plot, other.plot) && this.added == other.added) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public static final class Creator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String duration = parcel.readString();
                int durationSecs = parcel.readInt();
                String cover = parcel.readString();
                String plot = parcel.readString();
                long added = parcel.readLong();
                // Reads the values in parcel order, then passes durationSecs and added first to
                // match the constructor.
                return new Episode.Info(durationSecs, added, duration, cover, plot);
            }

            @Override
            public Object[] newArray(int size) {
                return new Episode.Info[size];
            }
        }
    }

    /**
     * Parses an object that wraps a list under "episodes" by handing only that member to a fresh
     * Gson with the same target type, so the wrapper's other keys are ignored.
     */
    public static final class Desrializer implements JsonDeserializer<List<? extends Season>> {
        @Override
        public List<? extends Season> deserialize(JsonElement json, Type type, com.google.gson.JsonDeserializationContext context) {
            // getAsJsonObject throws IllegalStateException when the input is not a JSON object,
            // and a missing "episodes" key yields null rather than an empty list.
            JsonElement episodes = json.getAsJsonObject().get("episodes");
            // A fresh Gson has none of the caller's registered adapters, so it does not call this
            // deserializer again for the same type; custom adapters for the list's elements do not
            // apply either.
            Gson gson = new Gson();
            List list;
            if (episodes == null) {
                list = null;
            } else {
                // JsonTreeReader lets Gson read straight from the element tree that is already
                // parsed, instead of parsing text again.
                list = gson.fromJson(new JsonTreeReader(episodes), type);
            }
            return list;
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            String title = parcel.readString();
            int episodeNum = parcel.readInt();
            String containerExtension = parcel.readString();
            int season = parcel.readInt();
            String status = parcel.readString();
            long position = parcel.readLong();
            int series = parcel.readInt();

            Episode.Info info;
            // Reads the marker that writeToParcel wrote; any non-zero value means an Info follows,
            // and Info.CREATOR reads it from the current position.
            if (parcel.readInt() == 0) {
                info = (Episode.Info)null;
            } else {
                info = Episode.Info.CREATOR.createFromParcel(parcel);
            }

            // A null title, containerExtension or status read from the parcel makes the
            // constructor throw.
            return new Episode(id, title, episodeNum, containerExtension, season, status, position, series, info);
        }

        @Override
        public Object[] newArray(int size) {
            return new Episode[size];
        }
    }
}
