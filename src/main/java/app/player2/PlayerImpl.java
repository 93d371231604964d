/*
 * Wraps an ExoPlayer behind the app's Player interface and also listens to that player's own
 * events. play() releases the current ExoPlayer, builds a new one, attaches the stored surface and
 * this listener, and, if a media source is set, loads it as a single progressive stream from the
 * given position. A seek asked for before the player is ready is kept in pendingSeekPosition and
 * applied once onPlaybackStateChanged sees STATE_READY; getCurrentPosition reports that value
 * until then. The released flag, set by release() and cleared by createExoPlayer(), makes seek,
 * position, length and volume calls return early.
 */
package app.player2;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import com.welbera.androidiptv.views.VideoView;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import app.media.MediaSource;
import app.media.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.android.exoplayer2.PlaybackException;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

/**
 * The listener, surface and media are only attached to players built in play(); the instance built
 * by the constructor gets none of them.
 */
public final class PlayerImpl implements Player, com.google.android.exoplayer2.Player.Listener {

    /**
     * True from release() until createExoPlayer() runs; during that time the player field still
     * points at the released instance.
     */
    public boolean released;
    @Nullable
    public CoroutineScope lifecycleScope;

    @NotNull
    public final Context context;

    /**
     * Written by SurfaceTextureHandler each time the view reports a texture; it can still be null
     * if no texture has arrived yet.
     */
    @Nullable
    public Surface surface;

    /**
     * Never null: the constructor builds one, and play() swaps in a new one after releasing the
     * old.
     */
    @NotNull
    public ExoPlayer player;

    @Nullable
    public MediaSource mediaSource;

    @Nullable
    public Player.MediaPlayerListener listener;

    /**
     * Milliseconds to seek to at the next STATE_READY; 0 or less means none.
     */
    public long pendingSeekPosition;

    public PlayerImpl(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The player starts idle, with no listener or surface, so nothing plays until play() runs.
        this.player = createExoPlayer();
    }

    @Override
    public final void setListener(@Nullable Player.MediaPlayerListener mediaPlayerListener) {
        this.listener = mediaPlayerListener;
    }

    @Override
    public final void pause() {
        // Only acts while playWhenReady is set, so a second pause, or a pause before play(),
        // changes nothing.
        if (this.player.getPlayWhenReady()) {
            ExoPlayer exoPlayer = this.player;
            exoPlayer.getClass();
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public final void play(long startPosition) {
        Log.d("playMedia", "ExoMediaPlayer:play");
        // play() also passes startPosition to setMediaSource, so the READY handler seeks to the
        // same point again. A start of 0 leaves no pending seek.
        this.pendingSeekPosition = startPosition;
        // Nothing carries over from the old instance; for example, a volume set earlier is lost.
        release(Player.PlayerState.RELEASED);
        this.player = createExoPlayer();
        this.player.setPlayWhenReady(true);
        // This must be done for each new instance, because the old registration went with the
        // released player.
        this.player.addListener(this);
        // If no texture has arrived yet, this is null and the new player has no video output until
        // SurfaceTextureHandler attaches one.
        this.player.setVideoSurface(this.surface);
        MediaSource mediaSource = this.mediaSource;
        // With no source set, the new player stays idle with playWhenReady true and is never
        // prepared.
        if (mediaSource != null) {
            // Local files are read directly, everything else over HTTP.
            DataSource.Factory dataSourceFactory;
            if (mediaSource.url != null && StringsKt.startsWith(mediaSource.url, "file://", false)) {
                dataSourceFactory = new DefaultDataSource.Factory(this.context);
            } else {
                DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
                httpFactory.setUserAgent(mediaSource.userAgent);
                // Redirects between http and https are followed, and a POST stays a POST after a
                // 302.
                httpFactory.setAllowCrossProtocolRedirects(true);
                httpFactory.setKeepPostFor302Redirects(true);
                dataSourceFactory = httpFactory;
            }
            // The default extractors choose the container format from the stream's own bytes.
            ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory());
            String url = mediaSource.url;
            // The null check above only picks the data source, so a null url throws a
            // NullPointerException here.
            Intrinsics.checkNotNull(url);
            MediaItem.Builder itemBuilder = new MediaItem.Builder();
            itemBuilder.setUri(Uri.parse(url));
            MediaItem mediaItem = itemBuilder.build();
            ProgressiveMediaSource progressiveSource = sourceFactory.createMediaSource(mediaItem);
            // Replace the playlist with the single source and seek to the start position.
            ExoPlayer sourcePlayer = this.player;
            sourcePlayer.setMediaSource(progressiveSource, startPosition);
            // Prepare the player.
            ExoPlayer preparePlayer = this.player;
            preparePlayer.prepare();
        }
    }

    @Override
    public final void resume() {
        ExoPlayer exoPlayer = this.player;
        // Returns early when the player is already set to play, so the log line appears only on a
        // real resume.
        if (exoPlayer.getPlayWhenReady()) {
            return;
        }
        Log.d("playMedia", "ExoMediaPlayer:resume");
        exoPlayer.getClass();
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public final void seekBy(long offset) {
        Log.d("ExoPlayer", "seek: " + offset);
        // The base is getCurrentPosition, which prefers a pending seek: with 30000 pending and an
        // offset of 10000, this seeks to 40000. No clamping is applied.
        seekTo(getCurrentPosition() + offset);
    }

    /**
     * While ready, the seek is applied at once and the pending value is cleared. Otherwise the
     * position waits for R(3). A value of 0 or less stored here is ignored by both readers.
     */
    @Override
    public final void seekTo(long seekPosition) {
        if (this.released) {
            return;
        }
        if (this.player.getPlaybackState() == ExoPlayer.STATE_READY) {
            this.player.seekTo(seekPosition);
            // Clearing the value here keeps the READY handler from seeking a second time. Example:
            // seekTo(5000) while buffering keeps 5000 until READY.
            seekPosition = 0;
        }
        this.pendingSeekPosition = seekPosition;
    }

    @Override
    public final long getCurrentPosition() {
        if (this.released) {
            return 0L;
        }
        long pending = this.pendingSeekPosition;
        // A pending seek takes priority over the player's own value, e.g. 5000 is reported while
        // the player still says 0.
        if (pending > 0) {
            return pending;
        }
        return this.player.getCurrentPosition();
    }

    @Override
    public final long getLength() {
        long length;
        if (this.released) {
            return 0L;
        }
        ExoPlayer exoPlayer = this.player;
        // Returns ExoPlayer's C.TIME_UNSET when the duration is unknown, for example before
        // preparation or for a live stream.
        length = exoPlayer.getDuration();
        return length;
    }

    @Override
    public final void stop() {
        // This does nothing once the player is released. this.surface is kept, so a later play()
        // attaches it again.
        if (!this.released) {
            ExoPlayer exoPlayer = this.player;
            exoPlayer.stop();
            this.player.setVideoSurface(null);
        }
    }

    @Override
    public final boolean isPlaying() {
        ExoPlayer exoPlayer = this.player;
        exoPlayer.getClass();
        // These are the same three checks ExoPlayer uses for its own isPlaying: ready, set to
        // play, and not suppressed, e.g. by a transient loss of audio focus. Unlike the other
        // getters, this does not check released.
        return exoPlayer.getPlaybackState() == ExoPlayer.STATE_READY && exoPlayer.getPlayWhenReady() && exoPlayer.getPlaybackSuppressionReason() == ExoPlayer.PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // STATE_IDLE sends nothing, and STATE_READY sends no event either; it only applies a
        // pending seek.
        if (state == ExoPlayer.STATE_BUFFERING) {
            Player.MediaPlayerListener mediaPlayerListener = this.listener;
            if (mediaPlayerListener != null) {
                mediaPlayerListener.onEvent(1001);
            }
        } else if (state == ExoPlayer.STATE_READY) {
            long pending = this.pendingSeekPosition;
            // Clearing the value after the seek means a later READY, e.g. after the seek's own
            // rebuffering, does not seek again.
            if (pending > 0) {
                this.player.seekTo(pending);
                this.pendingSeekPosition = 0L;
            }
        } else if (state == ExoPlayer.STATE_ENDED) {
            Player.MediaPlayerListener mediaPlayerListener2 = this.listener;
            if (mediaPlayerListener2 != null) {
                mediaPlayerListener2.onEvent(1005);
            }
        }
    }

    @Override
    public final void onIsLoadingChanged(boolean loading) {
        // Fires only when loading starts during buffering; loading in STATE_READY, or loading
        // stopping, sends nothing.
        if (loading && this.player.getPlaybackState() == ExoPlayer.STATE_BUFFERING) {
            Player.MediaPlayerListener mediaPlayerListener = this.listener;
            if (mediaPlayerListener != null) {
                mediaPlayerListener.onEvent(1002);
            }
        }
    }

    @Override
    public final void setVolume(float value) {
        if (this.released) {
            return;
        }
        ExoPlayer exoPlayer = this.player;
        // Example: 1.5 becomes 1.0 and -0.2 becomes 0.0. An unchanged value skips the player call.
        float update = Util.constrainValue(value, 0.0f, 1.0f);
        if (exoPlayer.getVolume() == update) {
            return;
        }
        // Applies only to the current instance; the player built by the next play() starts at its
        // default volume.
        exoPlayer.setVolume(update);
    }

    @Override
    public final void release(@NotNull Player.PlayerState playerState) {
        Intrinsics.checkNotNullParameter(playerState, "targetState");
        // Stop playback and drop the video surface.
        ExoPlayer stoppingPlayer = this.player;
        // There is no released check, so play() runs this on whichever instance is current,
        // released or not.
        stoppingPlayer.stop();
        ExoPlayer clearingPlayer = this.player;
        clearingPlayer.clearVideoSurface();
        // Release the player and its resources.
        ExoPlayer releasingPlayer = this.player;
        releasingPlayer.release();
        // Only the player's own surface N is released here. this.surface belongs to
        // SurfaceTextureHandler and stays valid for the next player.
        // From here until createExoPlayer() runs, seekTo, getCurrentPosition, getLength and
        // setVolume do nothing.
        this.released = true;
    }

    @Override
    public final void onMetadata(@NotNull Metadata metadata) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
    }

    @Override
    public final void onVideoSizeChanged(@NotNull VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
    }

    @Override
    public final void onCues(@NotNull List<Cue> cues) {
        Intrinsics.checkNotNullParameter(cues, "cues");
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public final void onPlayerStateChanged(boolean flag, int value) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
    }

    @Override
    public final void onPositionDiscontinuity(com.google.android.exoplayer2.Player.PositionInfo oldPosition, com.google.android.exoplayer2.Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onIsPlayingChanged(boolean flag) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onEvents(@NotNull com.google.android.exoplayer2.Player player, @NotNull com.google.android.exoplayer2.Player.Events events) {
        Intrinsics.checkNotNullParameter(player, "player");
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void setLifecycleScope(@Nullable LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl) {
        this.lifecycleScope = lifecycleCoroutineScopeImpl;
    }

    public final void k() {
    }

    @Override
    public final void onAvailableCommandsChanged(com.google.android.exoplayer2.Player.Commands commands) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onPlayerError(@NotNull PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The error is only printed: the listener gets no event and nothing retries.
        error.printStackTrace();
    }

    public final void v() {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean flag) {
    }

    public final void u() {
    }

    @Override
    public final void setVideoView(@Nullable VideoView videoView) {
        // A null view is ignored. Each call installs a new SurfaceTextureHandler, which swaps this
        // object's surface when the view reports a texture.
        if (videoView != null) {
            videoView.setVisibilityTimer(false);
        }
        if (videoView != null) {
            videoView.setOnSurfaceChangedListener(new SurfaceTextureHandler(this));
        }
    }

    @Override
    public final void setMediaSource(@Nullable MediaSource mediaSource) {
        // Only stored here; it takes effect at the next play(), which rebuilds the player.
        this.mediaSource = mediaSource;
    }

    public final ExoPlayer createExoPlayer() {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this.context);
        // Decoder fallback lets the next available decoder take over when the first one fails to
        // initialise.
        renderersFactory.setEnableDecoderFallback(true);
        // Use the FFmpeg extension renderers when the native library is present.
        // The FFmpeg extension is not in this build, so the extension renderers stay off.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this.context, renderersFactory);
        // CLOSEST_SYNC lands on the nearest keyframe instead of the exact time, e.g. a seek to
        // 12000 may land on a sync frame at 10000.
        SeekParameters seekParameters = SeekParameters.CLOSEST_SYNC;
        builder.setSeekParameters(seekParameters);
        ExoPlayer exoPlayer = builder.build();
        // Set here and not in play(), so the constructor's instance also starts out unreleased.
        this.released = false;
        return exoPlayer;
    }
}
