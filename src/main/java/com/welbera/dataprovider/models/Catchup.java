/*
 * Holds one catch-up programme entry as an immutable value with seven fields, filled either by
 * Gson from JSON keys such as "epg_id" and "start_timestamp" or by the constructor, whose string
 * arguments must be non-null. equals and hashCode both cover all seven fields, so equal entries
 * hash alike. To pass an entry between Android components, writeToParcel flattens it and the
 * nested Creator rebuilds it. Creator reads the same seven values back in the order they were
 * written: id, epgId, title, lang, start, stop, description.
 */
package com.welbera.dataprovider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Catchup implements Parcelable
{
    /**
     * Android looks this field up by name when it unparcels a Catchup, so it must stay public,
     * static and named CREATOR.
     */
    @NotNull
    public static final Parcelable.Creator<Catchup> CREATOR = new Catchup.Creator();
    @SerializedName(
        value = "id"
    )
    private final int id;
    @SerializedName(
        value = "epg_id"
    )
    private final int epgId;
    @SerializedName(
        value = "start_timestamp"
    )
    private final long startTimestamp;
    /**
     * The JSON key says "end" while the field and its getter say "stop"; both mean the same value.
     */
    @SerializedName(
        value = "end_timestamp"
    )
    private final long stopTimestamp;
    @SerializedName(
        value = "title"
    )
    @NotNull
    private final String title;
    @SerializedName(
        value = "lang"
    )
    @NotNull
    private final String lang;
    @SerializedName(
        value = "description"
    )
    @NotNull
    private final String description;

    /**
     * Timestamps come before the strings here, unlike field and parcel order, so callers must map
     * arguments by position with care; a null title, lang or description throws at once.
     */
    public Catchup(int id, int epgId, long startTimestamp, long stopTimestamp, @NotNull String title, @NotNull String lang, @NotNull String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.epgId = epgId;
        this.title = title;
        this.lang = lang;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
        this.description = description;
    }

    public int hashCode() {
        int result = (this.id * 31 + this.epgId) * 31;
        result = (result + java.util.Objects.hashCode(this.title)) * 31;
        result = (result + java.util.Objects.hashCode(this.lang)) * 31;
        // Each long is reduced to an int by XORing its high and low halves: a start of 5
        // contributes 5, while a start of 2^32 contributes 1.
        result = (result + (int) (this.startTimestamp ^ this.startTimestamp >>> 32)) * 31
                + (int) (this.stopTimestamp ^ this.stopTimestamp >>> 32);
        return this.description.hashCode() + result * 31;
    }

    @NotNull
    public String toString() {
        return "Catchup(id=" + this.id + ", epgId=" + this.epgId + ", title=" + this.title + ", lang=" + this.lang + ", startTimestamp=" + this.startTimestamp + ", stopTimestamp=" + this.stopTimestamp + ", description=" + this.description + ')';
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final long getStartTimestamp() {
        return this.startTimestamp;
    }

    /**
     * 0 declares that the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Catchup)) {
            return false;
        }
        Catchup other = (Catchup) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.epgId != other.epgId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, other.lang)) {
            return false;
        }
        if (this.startTimestamp != other.startTimestamp) {
            return false;
        }
        if (this.stopTimestamp != other.stopTimestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        return true;
    }

    public final long getStopTimestamp() {
        return this.stopTimestamp;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * Writes in exactly the order Creator.createFromParcel reads; reordering or adding a field
     * here without the same change there shifts every later read.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeInt(this.epgId);
        parcel.writeString(this.title);
        parcel.writeString(this.lang);
        parcel.writeLong(this.startTimestamp);
        parcel.writeLong(this.stopTimestamp);
        parcel.writeString(this.description);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            int epgId = parcel.readInt();
            // If the parcel holds a null string for title, lang or description, the constructor's
            // null check throws instead of building the entry.
            String title = parcel.readString();
            String lang = parcel.readString();
            long startTimestamp = parcel.readLong();
            long stopTimestamp = parcel.readLong();
            String description = parcel.readString();
            // Values are passed in the constructor's order, with the timestamps before the
            // strings, not in read order.
            return new Catchup(id, epgId, startTimestamp, stopTimestamp, title, lang, description);
        }

        @Override
        public Object[] newArray(int size) {
            // Lets Parcel create a typed array when it reads several Catchup entries at once.
            return new Catchup[size];
        }
    }
}
