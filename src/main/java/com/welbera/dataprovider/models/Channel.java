/*
 * Models one live TV channel as received in JSON, with its stream id, category, EPG link and
 * archive settings, and builds the URL used to play it. Every URL method ends in buildLiveUrl,
 * which joins the server's base URL, the user's name and password and the stream id. The overloads
 * differ only in whether the extension is fixed to "ts" or passed in, and in whether the channel
 * is an argument or this.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class Channel
{
    @SerializedName(value = "name")
    private @Nullable String name;
    /**
     * streamType starts as an empty string, and so does streamIcon, while name and epgChannelId
     * start as null; these values stay when nothing else assigns the fields.
     */
    @SerializedName(value = "stream_type")
    private @NotNull String streamType = "";
    @SerializedName(value = "stream_id")
    private int streamId;
    @SerializedName(value = "stream_icon")
    private @Nullable String streamIcon = "";
    /**
     * category_id is held as a long here, while Category keeps its id as an int.
     */
    @SerializedName(value = "category_id")
    private long categoryId;
    @SerializedName(value = "num")
    private int num;
    @SerializedName(value = "epg_channel_id")
    private @Nullable String epgChannelId;
    @SerializedName(value = "added")
    private long added;
    @SerializedName(value = "tv_archive")
    private int tvArchive;
    @SerializedName(value = "tv_archive_duration")
    private int tvArchiveDuration;

    /**
     * Static form for callers that hold a Channel; it fixes the extension to "ts".
     */
    public static String buildTsUrl(Channel live, User user, Server server) {
        return live.buildLiveUrl(user, server, "ts");
    }

    /**
     * The ts stream of this channel.
     */
    public final String buildTsUrl(User user, Server server) {
        return buildTsUrl(this, user, server);
    }

    /**
     * The live URL that external players open, the same as buildTsUrl.
     */
    public static String getStreamUrl(Channel live, User user, Server server) {
        return buildTsUrl(live, user, server);
    }

    /**
     * The live URL of this channel with the given extension, which external players open.
     */
    public final @NotNull String getStreamUrl(@NotNull User user, @NotNull Server server, @NotNull String liveExt) {
        return buildLiveUrl(user, server, liveExt);
    }

    /**
     * The live URL with the given extension, the same as buildLiveUrl.
     */
    public final @NotNull String buildTsUrl(@NotNull User user, @NotNull Server server, @NotNull String liveExt) {
        return buildLiveUrl(user, server, liveExt);
    }

    public final @NotNull String buildLiveUrl(@NotNull User user, @NotNull Server server, @NotNull String liveExt) {
        // Only liveExt is checked here; a null user or server fails with a NullPointerException on
        // the next line.
        Intrinsics.checkNotNullParameter(liveExt, "liveExt");
        // No separator is added after getBaseUrl(), so the base must end with one. For example,
        // base "B/", user "u", password "p", stream 42 and extension "ts" give "B/live/u/p/42.ts".
        return server.getBaseUrl() + "live/" + user.getUsername() + "/" + user.getPassword() + "/" + this.streamId + "." + liveExt;
    }

    public final long getAdded() {
        return this.added;
    }

    public final long getCategoryId() {
        return this.categoryId;
    }

    public final @Nullable String getEpgChannelId() {
        return this.epgChannelId;
    }

    public final @Nullable String getName() {
        return this.name;
    }

    public final int getNum() {
        return this.num;
    }

    public final @Nullable String getStreamIcon() {
        return this.streamIcon;
    }

    public final int getStreamId() {
        return this.streamId;
    }

    public final @NotNull String getStreamType() {
        return this.streamType;
    }

    public final int getTvArchive() {
        return this.tvArchive;
    }

    public final int getTvArchiveDuration() {
        return this.tvArchiveDuration;
    }

    public final void setAdded(long added) {
        this.added = added;
    }

    public final void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public final void setEpgChannelId(@Nullable String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final void setStreamIcon(@Nullable String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public final void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public final void setStreamType(@NotNull String streamType) {
        // "<set-?>" is the parameter name that the check reports when streamType is null.
        Intrinsics.checkNotNullParameter(streamType, "<set-?>");
        this.streamType = streamType;
    }

    public final void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public final void setTvArchiveDuration(int tvArchiveDuration) {
        this.tvArchiveDuration = tvArchiveDuration;
    }
}
