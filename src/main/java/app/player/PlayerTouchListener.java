/*
 * Handles touches on the player surface. A tap while the controller is shown toggles playback and
 * swaps the play icon, and a tap while it is hidden only calls the video view's visibility timer.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;

import app.binding.PlayMediaBinding;

import com.welbera.androidiptv.views.VideoView;
import com.qvisiondeluxe.qd.R;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerTouchListener implements View.OnTouchListener {

    public final PlayMediaBinding binding;

    public final PlayMediaBinding playerBinding;

    public final PlayerFragment fragment;

    public PlayerTouchListener(PlayMediaBinding playMediaBinding, PlayMediaBinding playMediaBinding2, PlayerFragment playerFragment) {
        this.binding = playMediaBinding;
        this.playerBinding = playMediaBinding2;
        this.fragment = playerFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PlayMediaBinding playMediaBinding = this.binding;
        PlayMediaBinding playMediaBinding2 = this.playerBinding;
        PlayerFragment playerFragment = this.fragment;
        KProperty<Object>[] delegates = PlayerFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(playMediaBinding, "$binding");
        Intrinsics.checkNotNullParameter(playMediaBinding2, "$this_apply");
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // Runs for every touch action, down and move included, so the icon appears as soon as the
        // finger lands.
        playMediaBinding.playIcon.setVisibility(0);
        // Action 1 is ACTION_UP, so playback changes once per tap, on release.
        if (motionEvent.getAction() == 1) {
            if (playMediaBinding2.videoView.getControllerContainer().getVisibility() == 0) {
                if (playerFragment.getMediaPlayer().isPlaying()) {
                    // The icon shows the action now available: play after pausing, pause after
                    // resuming.
                    playMediaBinding.playIcon.setImageResource(R.drawable.lb_ic_play);
                    playerFragment.getMediaPlayer().pause();
                } else {
                    playMediaBinding.playIcon.setImageResource(R.drawable.lb_ic_pause);
                    playerFragment.getMediaPlayer().resume();
                }
            } else {
                VideoView videoView2 = playMediaBinding2.videoView;
                Intrinsics.checkNotNullExpressionValue(videoView2, "videoView");
                videoView2.setVisibilityTimer(false);
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this listener so that ACTION_UP arrives.
        return true;
    }
}
