/*
 * Value holding a playlist of integer entries and the current position in it, with equality and
 * hashing over both fields. The list reference is final but position is mutable. withPosition
 * returns a new instance sharing the same list rather than changing this one.
 */
package app.main;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayingMedia {
    @NotNull
    public final List<Integer> playlist;
    /**
     * Not range-checked here: any int, even one past the end of the playlist, is accepted.
     */
    public int position;

    public PlayingMedia(int position, @NotNull List<Integer> playlist) {
        this.playlist = playlist;
        this.position = position;
    }

    /**
     * The new object receives the same list reference, so a change to that list shows through both
     * instances.
     */
    public static PlayingMedia withPosition(PlayingMedia playingMedia, int position) {
        return new PlayingMedia(position, playingMedia.playlist);
    }

    /**
     * The same playlist at another position.
     */
    @NotNull
    public PlayingMedia withPosition(int position) {
        return withPosition(this, position);
    }

    @Override
    @NotNull
    public String toString() {
        return "PlayingMedia(playlist=" + this.playlist + ", position=" + this.position + ')';
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayingMedia)) {
            return false;
        }
        PlayingMedia playingMedia = (PlayingMedia) other;
        return Intrinsics.areEqual(this.playlist, playingMedia.playlist) && this.position == playingMedia.position;
    }

    @Override
    public int hashCode() {
        // Because position is mutable, changing it after the object is used as a hash key changes
        // its hash. Example: playlist [7] has list hash 38, so position 0 gives 38 * 31 = 1178.
        return (this.playlist.hashCode() * 31) + this.position;
    }
}
