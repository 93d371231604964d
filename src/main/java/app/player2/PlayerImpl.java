package app.player2;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import androidx.leanback.widget.h_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import c5.i_2;
import c5.p_2;
import c5.q_2;
import c5.r_2;

import com.google.android.exoplayer2.ext.ffmpeg.FfmpegLibrary;
import com.welbera.androidiptv.views.VideoView;

import d5.e0_2;
import d5.k_2;
import d5.o_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import player.MediaSource;
import player.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.player4.b1_2;
import app.player4.d0_2;
import app.player4.h1_2;
import app.player4.i0_2;
import app.player4.j1_2;
import app.player4.l0_2;
import app.player4.l1_2;
import app.player4.m0_2;
import app.player4.m1_2;
import app.player4.t0_2;
import app.player4.x0_2;
import app.player4.y0;
import app.player4.y_2;
import app.player4.z;
import app.player4.z0_2;

import o4.a0_2;
import o4.m_2;
import o4.n_2;
import o4.v_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q3.j_2;

import s3.f_2;

/**
 * Each play() releases the current player and builds a new one, so the player field changes on
 * every start and per-player setup is redone there.
 */
public final class PlayerImpl implements Player, z0_2.c_2 {

    public boolean released;
    @Nullable
    public CoroutineScope lifecycleScope;

    @NotNull
    public final Context context;

    @Nullable
    public Surface surface;

    @NotNull
    public z player;

    @Nullable
    public MediaSource mediaSource;

    @Nullable
    public Player.MediaPlayerListener listener;

    /**
     * A position in milliseconds that R(3) seeks to and then clears. Only values above 0 count as
     * pending.
     */
    public long pendingSeekPosition;

    public PlayerImpl(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.player = createExoPlayer();
        this.player.L();
        z exoPlayer = this.player;
        exoPlayer.L();
    }

    @Override
    public final void setListener(@Nullable Player.MediaPlayerListener mediaPlayerListener) {
        this.listener = mediaPlayerListener;
    }

    @Override
    public final void pause() {
        if (isPlaying()) {
            z exoPlayer = this.player;
            exoPlayer.getClass();
            exoPlayer.E(false);
        }
    }

    @Override
    public final void play(long startPosition) {
        j_2 drmSessionManager;
        Log.d("playMedia", "ExoMediaPlayer:play");
        // This is stored before release() because release() leaves the field alone.
        // getCurrentPosition reports it until the new player reaches state 3.
        this.pendingSeekPosition = startPosition;
        // This must come before createExoPlayer(). release() sets released to true and
        // createExoPlayer() clears it. In the other order, seekTo, getCurrentPosition, getLength
        // and setVolume would all do nothing.
        release(Player.PlayerState.RELEASED);
        this.player = createExoPlayer();
        this.player.E(true);
        // The new player has no listeners, so this object is registered again on every play.
        this.player.l.a(this);
        // This may be null when no texture has arrived yet. SurfaceTextureHandler attaches the
        // surface later.
        this.player.G(this.surface);
        MediaSource mediaSource = this.mediaSource;
        // With no media source, a new player is still created and set to play, but nothing is
        // loaded.
        if (mediaSource != null) {
            // Local files are read directly, everything else over HTTP.
            i_2.a_2 dataSourceFactory;
            // The prefix match is case-sensitive. A null url takes the HTTP branch and then fails
            // the checkNotNull below.
            if (mediaSource.url != null && StringsKt.startsWith(mediaSource.url, "file://", false)) {
                dataSourceFactory = new p_2.a_2(this.context);
            } else {
                q_2.a_2 httpFactory = new q_2.a_2();
                httpFactory.b = mediaSource.userAgent;
                httpFactory.e = true;
                httpFactory.f = true;
                dataSourceFactory = httpFactory;
            }
            h_2 extractorFactory = new h_2(8, new f_2());
            Object lock = new Object();
            r_2 loadErrorPolicy = new r_2();
            String url = mediaSource.url;
            Intrinsics.checkNotNull(url);
            l0_2.a_2 itemBuilder = new l0_2.a_2();
            itemBuilder.b = Uri.parse(url);
            l0_2 mediaItem = itemBuilder.a();
            mediaItem.j.getClass();
            Object tag = mediaItem.j.g;
            mediaItem.j.getClass();
            l0_2.d_2 drmConfiguration = mediaItem.j.c;
            if (drmConfiguration == null || e0_2.a < 18) {
                drmSessionManager = j_2.a;
            } else {
                synchronized (lock) {
                    drmSessionManager = e0_2.a(drmConfiguration, null) ? null : q3.c_2.a(drmConfiguration);
                    drmSessionManager.getClass();
                }
            }
            v_2 progressiveSource = new v_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576);
            // Replace the playlist with the single source and seek to the start position.
            z sourcePlayer = this.player;
            sourcePlayer.L();
            List singletonList = Collections.singletonList(progressiveSource);
            sourcePlayer.L();
            sourcePlayer.x();
            sourcePlayer.getCurrentPosition();
            sourcePlayer.D++;
            if (!sourcePlayer.o.isEmpty()) {
                int size = sourcePlayer.o.size();
                // Entries are removed from the end so the indices still to be removed stay valid.
                for (int i = size - 1; i >= 0; i--) {
                    sourcePlayer.o.remove(i);
                }
                sourcePlayer.I = sourcePlayer.I.b(size);
            }
            ArrayList holders = new ArrayList();
            for (int index = 0; index < singletonList.size(); index++) {
                t0_2.c_2 holder = new t0_2.c_2((n_2) singletonList.get(index), sourcePlayer.p);
                holders.add(holder);
                sourcePlayer.o.add(0 + index, new z.d_2(holder.a.o, holder.b));
            }
            sourcePlayer.I = sourcePlayer.I.e(holders.size());
            b1_2 timeline = new b1_2(sourcePlayer.o, sourcePlayer.I);
            if (!timeline.p() && timeline.n <= 0) {
                throw new i0_2();
            }
            x0_2 playbackInfo = sourcePlayer.A(sourcePlayer.Z, timeline, sourcePlayer.B(timeline, 0, startPosition));
            int state = playbackInfo.e;
            if (state != 1) {
                state = (timeline.p() || timeline.n <= 0) ? 4 : 2;
            }
            x0_2 newPlaybackInfo = playbackInfo.e(state);
            d0_2 internalPlayer = sourcePlayer.k;
            long positionUs = e0_2.C(startPosition);
            a0_2 shuffleOrder = sourcePlayer.I;
            k_2 handler = internalPlayer.p;
            handler.j(17, new d0_2.a_2(holders, shuffleOrder, 0, positionUs)).a();
            sourcePlayer.J(newPlaybackInfo, 0, 1, false, !sourcePlayer.Z.b.a.equals(newPlaybackInfo.b.a) && !sourcePlayer.Z.a.p(), 4, sourcePlayer.w(newPlaybackInfo), -1);
            // Prepare the player.
            z preparePlayer = this.player;
            preparePlayer.L();
            boolean playWhenReady = preparePlayer.c();
            int playerCommand = preparePlayer.y.e(2, playWhenReady);
            preparePlayer.I(playerCommand, playWhenReady && playerCommand != 1 ? 2 : 1, playWhenReady);
            x0_2 currentInfo = preparePlayer.Z;
            // Preparing only happens from state 1. A player already in another state is left as it
            // is.
            if (currentInfo.e == 1) {
                x0_2 clearedInfo = currentInfo.d(null);
                x0_2 preparedInfo = clearedInfo.e(clearedInfo.a.p() ? 4 : 2);
                preparePlayer.D++;
                preparePlayer.k.p.d(0).a();
                preparePlayer.J(preparedInfo, 1, 1, false, false, 5, -9223372036854775807L, -1);
            }
        }
    }

    @Override
    public final void resume() {
        z exoPlayer = this.player;
        // When c() is already true, E(true) is not sent again and nothing is logged.
        if (exoPlayer.c()) {
            return;
        }
        Log.d("playMedia", "ExoMediaPlayer:resume");
        exoPlayer.getClass();
        exoPlayer.E(true);
    }

    @Override
    public final void seekBy(long offset) {
        Log.d("ExoPlayer", "seek: " + offset);
        seekTo(getCurrentPosition() + offset);
    }

    /**
     * While playing, the seek is applied at once and the pending value is cleared. Otherwise the
     * position waits for R(3). A value of 0 or less stored here is ignored by both readers.
     */
    @Override
    public final void seekTo(long seekPosition) {
        if (this.released) {
            return;
        }
        if (isPlaying()) {
            this.player.s(seekPosition);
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
        // A pending seek wins over the player's own position, so a requested position shows at
        // once.
        if (pending > 0) {
            return pending;
        }
        return this.player.getCurrentPosition();
    }

    @Override
    public final long getLength() {
        // When the timeline is empty this returns -9223372036854775807, which is Long.MIN_VALUE +
        // 1, not 0. Callers have to handle that value.
        long length;
        if (this.released) {
            return 0L;
        }
        z exoPlayer = this.player;
        exoPlayer.L();
        if (exoPlayer.a()) {
            x0_2 playbackInfo = exoPlayer.Z;
            m_2 periodId = playbackInfo.b;
            playbackInfo.a.g(periodId.a, exoPlayer.n);
            length = e0_2.I(exoPlayer.n.a(periodId.b, periodId.c));
        } else {
            l1_2 timeline = exoPlayer.q();
            length = timeline.p() ? -9223372036854775807L : e0_2.I(timeline.m(exoPlayer.n(), exoPlayer.a).v);
        }
        return length;
    }

    @Override
    public final void stop() {
        // This only acts while isPlaying() is true. this.surface is kept, so a later play()
        // attaches it again.
        if (isPlaying()) {
            z exoPlayer = this.player;
            exoPlayer.L();
            exoPlayer.L();
            exoPlayer.y.e(1, exoPlayer.c());
            exoPlayer.H(null);
            int i = q4.c_2.i;
            this.player.G(null);
        }
    }

    @Override
    public final boolean isPlaying() {
        z exoPlayer = this.player;
        exoPlayer.getClass();
        // All three conditions must hold. A player that is ready but has c() false counts as not
        // playing.
        return exoPlayer.i() == 3 && exoPlayer.c() && exoPlayer.p() == 0;
    }

    /**
     * States 2 and 4 are passed on as listener events 1001 and 1005. State 3 applies a pending
     * seek once.
     */
    @Override
    public final void R(int state) {
        if (state == 2) {
            Player.MediaPlayerListener mediaPlayerListener = this.listener;
            if (mediaPlayerListener != null) {
                mediaPlayerListener.onEvent(1001);
            }
        } else if (state == 3) {
            long pending = this.pendingSeekPosition;
            if (pending > 0) {
                this.player.s(pending);
                this.pendingSeekPosition = 0L;
            }
        } else if (state == 4) {
            Player.MediaPlayerListener mediaPlayerListener2 = this.listener;
            if (mediaPlayerListener2 != null) {
                mediaPlayerListener2.onEvent(1005);
            }
        }
    }

    @Override
    public final void m0(boolean loading) {
        // Event 1002 is sent only when loading starts while the state is 2.
        if (loading && this.player.i() == 2) {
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
        z exoPlayer = this.player;
        exoPlayer.L();
        // The value is clamped to the range 0 to 1, so 1.5 becomes 1.0. If it equals the current
        // T, nothing is applied or sent.
        float update = e0_2.f(value, 0.0f, 1.0f);
        if (exoPlayer.T == update) {
            return;
        }
        exoPlayer.T = update;
        exoPlayer.D(1, 2, exoPlayer.y.g * update);
        exoPlayer.l.e(22, new y_2(update));
    }

    @Override
    public final void release(@NotNull Player.PlayerState playerState) {
        Intrinsics.checkNotNullParameter(playerState, "targetState");
        // Stop playback and drop the video surface.
        z stoppingPlayer = this.player;
        stoppingPlayer.L();
        stoppingPlayer.L();
        stoppingPlayer.y.e(1, stoppingPlayer.c());
        stoppingPlayer.H(null);
        int i = q4.c_2.i;
        z clearingPlayer = this.player;
        clearingPlayer.L();
        clearingPlayer.F(null);
        clearingPlayer.C(0, 0);
        // Release the player and its resources.
        z releasingPlayer = this.player;
        StringBuilder builder = new StringBuilder().append("Release ")
                .append(Integer.toHexString(System.identityHashCode(releasingPlayer))).append(" [").append("ExoPlayerLib/2.18.1")
                .append("] [").append(e0_2.e).append("] [");
        HashSet<String> moduleSet = m3.e0_2.a;
        String modules;
        synchronized (m3.e0_2.class) {
            modules = m3.e0_2.b;
        }
        o_2.e("ExoPlayerImpl", builder.append(modules).append("]").toString());
        releasingPlayer.L();
        if (e0_2.a < 21) {
            AudioTrack track = releasingPlayer.L;
            if (track != null) {
                track.release();
                releasingPlayer.L = null;
            }
        }
        releasingPlayer.x.a();
        j1_2 volumeManager = releasingPlayer.z_2;
        j1_2.b_2 receiver = volumeManager.e;
        if (receiver != null) {
            // A failure to unregister is logged rather than thrown. The receiver is cleared either
            // way, so a later release does not try again.
            try {
                volumeManager.a.unregisterReceiver(receiver);
            } catch (RuntimeException e) {
                o_2.g("StreamVolumeManager", "Error unregistering stream volume receiver", e);
            }
            volumeManager.e = null;
        }
        releasingPlayer.A.getClass();
        releasingPlayer.B.getClass();
        m3.c_2 audioFocusManager = releasingPlayer.y;
        audioFocusManager.c = null;
        audioFocusManager.a();
        d0_2 internalPlayer = releasingPlayer.k;
        boolean releasedInternally;
        synchronized (internalPlayer) {
            // A release is posted only if the internal player is not yet released and its thread
            // is still alive. Otherwise it already counts as released.
            if (!internalPlayer.H && internalPlayer.q.isAlive()) {
                internalPlayer.p.h(7);
                internalPlayer.f0(new m3.o_2(1, internalPlayer), internalPlayer.D);
                releasedInternally = internalPlayer.H;
            } else {
                releasedInternally = true;
            }
        }
        // If the wait ends with H still false, event 10 is sent before l.d() runs.
        if (!releasedInternally) {
            releasingPlayer.l.e(10, new e4.c_2(2));
        }
        releasingPlayer.l.d();
        releasingPlayer.i.e();
        releasingPlayer.t.c(releasingPlayer.r);
        x0_2 idleInfo = releasingPlayer.Z.e(1);
        releasingPlayer.Z = idleInfo;
        x0_2 resetInfo = idleInfo.a(idleInfo.b);
        releasingPlayer.Z = resetInfo;
        resetInfo.p = resetInfo.r;
        releasingPlayer.Z.q = 0L;
        releasingPlayer.r.a();
        releasingPlayer.h.b();
        // Only the player's own surface N is released here. this.surface belongs to
        // SurfaceTextureHandler and stays valid for the next player.
        Surface playerSurface = releasingPlayer.N;
        if (playerSurface != null) {
            playerSurface.release();
            releasingPlayer.N = null;
        }
        int j = q4.c_2.i;
        // From here until createExoPlayer() runs, seekTo, getCurrentPosition, getLength and
        // setVolume do nothing.
        this.released = true;
    }

    @Override
    public final void t(@NotNull f4.a_2 metadata) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
    }

    @Override
    public final void b(@NotNull e5.p_2 videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
    }

    @Override
    public final void w(@NotNull List<q4.a_2> cues) {
        Intrinsics.checkNotNullParameter(cues, "cues");
    }

    @Override
    public final void B(q4.c_2 cueGroup) {
    }

    @Override
    public final void D(int value) {
    }

    @Override
    public final void K(m3.m_2 error) {
    }

    @Override
    public final void Q(y0 parameters) {
    }

    @Override
    public final void X(int value, boolean flag) {
    }

    @Override
    public final void Y(m0_2 mediaMetadata) {
    }

    @Override
    public final void a0(int value, boolean flag) {
    }

    @Override
    public final void b0(int reason, z0_2.d_2 oldPosition, z0_2.d_2 newPosition) {
    }

    @Override
    public final void d(boolean flag) {
    }

    @Override
    public final void d0(l0_2 mediaItem, int reason) {
    }

    @Override
    public final void e0(@NotNull z0_2 player, @NotNull z0_2.b_2 events) {
        Intrinsics.checkNotNullParameter(player, "player");
    }

    @Override
    public final void f() {
    }

    @Override
    public final void f0(int width, int height) {
    }

    @Override
    public final void setLifecycleScope(@Nullable LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl) {
        this.lifecycleScope = lifecycleCoroutineScopeImpl;
    }

    @Override
    public final void k() {
    }

    @Override
    public final void k0(z0_2.a_2 commands) {
    }

    @Override
    public final void l0(m3.l_2 deviceInfo) {
    }

    @Override
    public final void N(float volume) {
    }

    @Override
    public final void O(m1_2 tracks) {
    }

    @Override
    public final void P(@NotNull m3.m_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Errors are only printed. The listener gets no event for them.
        error.printStackTrace();
    }

    @Override
    public final void v() {
    }

    @Override
    public final void M(int value, boolean flag) {
    }

    @Override
    public final void Z(int value) {
    }

    @Override
    public final void J(boolean flag) {
    }

    @Override
    public final void u() {
    }

    @Override
    public final void setVideoView(@Nullable VideoView videoView) {
        // A null view is ignored. Each call installs a new handler, and every texture change then
        // replaces this.surface and hands it to the current player.
        if (videoView != null) {
            videoView.setVisibilityTimer(false);
        }
        if (videoView != null) {
            videoView.setOnSurfaceChangedListener(new SurfaceTextureHandler(this));
        }
    }

    @Override
    public final void setMediaSource(@Nullable MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public final z createExoPlayer() {
        m3.k_2 renderersFactory = new m3.k_2(this.context);
        renderersFactory.d = true;
        // Use the FFmpeg extension renderers when the native library is present.
        renderersFactory.c = FfmpegLibrary.isAvailable() ? 2 : 0;
        m3.r_2 builder = new m3.r_2(this.context, renderersFactory);
        h1_2 seekParameters = h1_2.c;
        d5.a_2.d(!builder.r);
        builder.m = seekParameters;
        d5.a_2.d(!builder.r);
        builder.r = true;
        z exoPlayer = new z(builder);
        // This clears the flag that release() set, so a freshly built player accepts seeks and
        // volume changes.
        this.released = false;
        return exoPlayer;
    }
}
