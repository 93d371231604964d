package app.media;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.welbera.androidiptv.views.VideoView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The app's media player, implemented by app.player2.PlayerImpl (ExoPlayer). Positions and
 * lengths are in milliseconds.
 */
public interface Player {

    void setListener(@Nullable MediaPlayerListener mediaPlayerListener);

    void setMediaSource(@Nullable MediaSource mediaSource);

    void setVideoView(@Nullable VideoView videoView);

    void setLifecycleScope(@Nullable LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl);

    void play(long startPosition);

    void pause();

    void resume();

    void stop();

    void seekBy(long offset);

    void seekTo(long seekPosition);

    long getCurrentPosition();

    long getLength();

    boolean isPlaying();

    void setVolume(float value);

    void release(@NotNull PlayerState playerState);

    // The forms the player fragments call.
    default void setState(@NotNull PlayerState playerState) {
        // setState releases the player; PlayerState has only RELEASED.
        release(playerState);
    }

    default void attachScope(@NotNull LifecycleCoroutineScope lifecycleScope) {
        // The cast expects the LifecycleCoroutineScopeImpl that androidx's lifecycleScope returns;
        // any other implementation throws ClassCastException.
        setLifecycleScope((LifecycleCoroutineScopeImpl) lifecycleScope);
    }

    default void attachView(@Nullable VideoView videoView) {
        setVideoView(videoView);
    }

    default void play(@NotNull MediaSource mediaSource) {
        setMediaSource(mediaSource);
        // Always starts at position 0 after setting the source; callers wanting another start call
        // play(long) themselves.
        play(0L);
    }

    /**
     * Receives the player events: 1001 buffering, 1002 loading while buffering, 1005 ended.
     */
    /**
     * Plays [mediaSource] from the start, as the main screen's play coroutine calls it.
     */
    default void setMediaItem(@NotNull MediaSource mediaSource) {
        play(mediaSource);
    }

    /**
     * Sets the volume, as the main screen's play coroutine calls it.
     */
    default void setBufferedPositionMs(float volume) {
        setVolume(volume);
    }

    /**
     * Starts the item from position zero, as the multiscreen play coroutine calls it after play.
     */
    default void clearState() {
        // Calls only seekTo(0), so it relies on play having set the source first.
        seekTo(0L);
    }

    /**
     * Sets the volume, as the multiscreen play coroutine calls it.
     */
    default void setProgress(float volume) {
        setVolume(volume);
    }

    interface MediaPlayerListener {
        void onEvent(int event);
    }

    /**
     * The listener form the series player implements: each event reaches onPlayerEvent.
     */
    interface Listener extends MediaPlayerListener {
        void onPlayerEvent(int code);

        @Override
        default void onEvent(int event) {
            // Every code passes on unchanged, so a Listener handles events in onPlayerEvent alone.
            onPlayerEvent(event);
        }
    }

    enum PlayerState {
        RELEASED
    }

    /** The name some screens use for the states: Player.State.RELEASED. */
    final class State {
        /**
         * An alias of PlayerState.RELEASED, so the two compare equal with ==.
         */
        public static final PlayerState RELEASED = PlayerState.RELEASED;

        private State() {
        }
    }
}
