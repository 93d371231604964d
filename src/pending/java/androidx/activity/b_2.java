/*
 * Packs many unrelated one-shot actions into a single Runnable so each can be posted or scheduled
 * as one object. The constructor fixes the kind and the target, and run casts the target to the
 * type that kind expects, so a mismatched pair fails with ClassCastException when run, not when
 * built. Several cases release or reset state held on the target, as noted below.
 */
package androidx.activity;

import android.graphics.SurfaceTexture;
import android.support.v4.media.c_2;
import android.view.Surface;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.m1_2;

import com.welbera.androidiptv.player.catchup.CatchupPlayerFragment;
import com.welbera.androidiptv.player.local.LocalPlayerFragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;
import com.qvisiondeluxe.qd.R;

import widgets.DropdownIconHelper;
import widgets.EndIconHelper;

import jobs.JobRunner;

import player4.PlaybackController;

import analytics.EventAction;
import analytics.EventDispatcher;
import analytics.Events;

import source.LoadingPeriod;

import gesture.VideoSurfaceView;

import media.MediaSource;
import media.Player;

import playback.LocalPlayerArgs;

import events.EventForwarder;

import web.PlayerWebView;

import runtime.Checks;

import java.util.Iterator;

// Runs one of several small tasks on the object j, chosen by i.
public final class b_2 implements Runnable {
    public final int i;
    public final Object j;

    public b_2(int kind, Object target) {
        this.i = kind;
        this.j = target;
    }

    @Override
    public final void run() {
        switch (this.i) {
            // Asks Android to rebuild the activity's options menu, which leads to
            // onPrepareOptionsMenu being called again.
            case 0:
                ((ComponentActivity) this.j).invalidateOptionsMenu();
                return;
            case 1:
                ((Toolbar) this.j).l();
                return;
            case 2:
                ((m1_2) this.j).c(false);
                return;
            case 3:
                JobRunner jobRunner = (JobRunner) this.j;
                throw null;
            case 4:
                PlaybackController controller = (PlaybackController) this.j;
                int flags = PlaybackController.Config.flags;
                controller.refresh();
                return;
            case 5:
                EventDispatcher dispatcher = (EventDispatcher) this.j;
                Events.Info info = dispatcher.createEventInfo();
                // Sends the event with code 1028 while listeners are still registered, and only
                // then releases them.
                dispatcher.sendEvent(info, 1028, new EventAction(info, 2));
                dispatcher.listeners.release();
                return;
            case 6:
                LoadingPeriod period = (LoadingPeriod) this.j;
                // Once the period is released the callback is not invoked. getClass() on the
                // callback throws NullPointerException if it is null, before onContinueLoading is
                // reached.
                if (!period.released) {
                    period.callback.getClass();
                    period.callback.onContinueLoading(period);
                    return;
                }
                return;
            case 7:
                VideoSurfaceView surfaceView = (VideoSurfaceView) this.j;
                // Listeners hear onSurfaceDestroyed before the texture and surface are released,
                // while the surface is still valid. Both fields are then nulled, so running this
                // again notifies no one and releases nothing.
                Surface surface = surfaceView.surface;
                if (surface != null) {
                    Iterator<VideoSurfaceView.SurfaceListener> it = surfaceView.surfaceListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onSurfaceDestroyed();
                    }
                }
                SurfaceTexture surfaceTexture = surfaceView.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceView.surfaceTexture = null;
                surfaceView.surface = null;
                return;
            case 8:
                ((EndIconHelper) this.j).setIconVisible(true);
                return;
            case 9:
                DropdownIconHelper iconHelper = (DropdownIconHelper) this.j;
                // updatePopupState runs before popupShowing is assigned, so during that call the
                // field still holds the previous state.
                boolean showing = iconHelper.autoCompleteView.isPopupShowing();
                iconHelper.updatePopupState(showing);
                iconHelper.popupShowing = showing;
                return;
            case 10:
                ((com.google.android.material.timepicker.d_2) this.j).i();
                return;
            case 11:
                CatchupPlayerFragment catchupPlayerFragment = (CatchupPlayerFragment) this.j;
                int catchupDefault = CatchupPlayerFragment.defaultValue;
                catchupPlayerFragment.startPlayback();
                return;
            case 12:
                LocalPlayerFragment localPlayerFragment = (LocalPlayerFragment) this.j;
                int localDefault = LocalPlayerFragment.defaultValue;
                // The url is the builder's text with the path appended. A null path leaves the
                // player without a new source and fails through Checks.throwUninitialized. The
                // source is set on the player before the start position is applied.
                Player player = localPlayerFragment.getPlayer();
                MediaSource mediaSource = new MediaSource();
                StringBuilder builder = c_2.d("file://");
                String path = ((LocalPlayerArgs) localPlayerFragment.viewModel3.getValue()).path;
                if (path != null) {
                    mediaSource.url = builder.append(path).toString();
                    mediaSource.title = localPlayerFragment.r(R.string.app_name);
                    player.setSource(mediaSource);
                    localPlayerFragment.getPlayer().setStartPosition(((LocalPlayerArgs) localPlayerFragment.viewModel3.getValue()).startPosition);
                    return;
                }
                Checks.throwUninitialized("path");
                throw null;
            case 13:
                EventForwarder forwarder = (EventForwarder) this.j;
                forwarder.listener.onEvent();
                return;
            case 14:
                PlayerWebView webView = (PlayerWebView) this.j;
                int mode = PlayerWebView.mode;
                // A javascript: URL runs the script in the page currently loaded, calling its
                // pauseVideo function instead of navigating.
                webView.loadUrl("javascript:pauseVideo()");
                return;
            default:
                // Every kind not matched above, including negative values and those above 14,
                // lands here and treats the target as a seek bar, setting the text of n to empty.
                YouTubePlayerSeekBar youTubePlayerSeekBar = (YouTubePlayerSeekBar) this.j;
                int seekBarDefault = YouTubePlayerSeekBar.p;
                youTubePlayerSeekBar.n.setText("");
                return;
        }
    }
}
