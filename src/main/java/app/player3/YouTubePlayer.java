/*
 * A player contract for cueing or loading a video by id at a start offset, pausing, and adding or
 * removing external YouTubePlayerListener objects.
 */
package app.player3;

import org.jetbrains.annotations.NotNull;

public interface YouTubePlayer {
    void cueVideo(@NotNull String videoId, float startSeconds);

    void loadVideo(@NotNull String videoId, float startSeconds);

    void pause();

    boolean addListener(@NotNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener listener);

    boolean removeListener(@NotNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener listener);
}
