/*
 * Holds one entry of a movie list as Gson maps it from JSON: stream id, number, name, type, icon,
 * rating, time added, category and container extension, each changeable through a setter.
 * getStreamUrl joins the server base URL with the user's credentials and the stream id to form the
 * playback address. MovieResult extends this class with per-user state.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Movie {
    @SerializedName("stream_id")
    private int streamId = 0;
    @SerializedName("num")
    private int num = 0;
    @SerializedName("name")
    @Nullable
    private String name = null;

    // The argument is ignored; all fields keep their defaults.
    public Movie(int mask) {
    }

    /**
     * Gson can build the object through this constructor, so the declared initializers, such as
     * "mp4" for containerExtension, act as defaults for missing keys.
     */
    public Movie() {
        this(0);
    }

    /**
     * The stream id, under the name the home screen reads.
     */
    public final int getId() {
        return getStreamId();
    }

    public final int getStreamId() {
        return this.streamId;
    }

    public final void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public final int getNum() {
        return this.num;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    @SerializedName("stream_type")
    @Nullable
    private String streamType = "";
    @SerializedName("stream_icon")
    @Nullable
    private String streamIcon = "";
    @SerializedName("rating")
    @Nullable
    private String rating = "";
    @SerializedName("added")
    private long added = 0;
    @SerializedName("category_id")
    private int categoryId = 0;
    @SerializedName("container_extension")
    @Nullable
    private String containerExtension = "mp4";

    @Nullable
    public final String getStreamType() {
        return this.streamType;
    }

    public final void setStreamType(@Nullable String streamType) {
        this.streamType = streamType;
    }

    @Nullable
    public final String getStreamIcon() {
        return this.streamIcon;
    }

    public final void setStreamIcon(@Nullable String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public final long getAdded() {
        return this.added;
    }

    public final void setAdded(long added) {
        this.added = added;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Nullable
    public final String getContainerExtension() {
        return this.containerExtension;
    }

    public final void setContainerExtension(@Nullable String containerExtension) {
        this.containerExtension = containerExtension;
    }
    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getRating() {
        return this.rating;
    }

    public final void setRating(@Nullable String rating) {
        this.rating = rating;
    }

    @NotNull
    public final String getStreamUrl(@NotNull User user, @NotNull Server server) {
        // Plain concatenation with no separator after the base URL, which must carry its own
        // trailing slash: base B, user u, password p, id 42 and extension mp4 give
        // Bmovie/u/p/42.mp4.
        return server.getBaseUrl()
                + ("movie/")
                + user.getUsername()
                + ("/")
                + user.getPassword()
                + ("/")
                + this.streamId + ("." + this.containerExtension);

    }
}
