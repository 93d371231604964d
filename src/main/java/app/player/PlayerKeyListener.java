/*
 * Maps remote and keyboard keys to playback on a PlayerFragment: toggle, play, pause and
 * five-second seeks. A seek is not applied here. The offset is sent into the fragment's
 * seekChannel from a coroutine in the fragment's lifecycle scope, and the info text then shows the
 * fragment's pendingSeek and the position it would lead to.
 */
package app.player;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.binding.PlayMediaBinding;
import app.data.DataUtilsKt;
import app.data.settings.SendInCoroutine;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerKeyListener implements View.OnKeyListener {

    public final PlayerFragment fragment;

    public final PlayMediaBinding binding;

    public PlayerKeyListener(PlayerFragment playerFragment, PlayMediaBinding playMediaBinding) {
        this.fragment = playerFragment;
        this.binding = playMediaBinding;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        PlayerFragment playerFragment = this.fragment;
        PlayMediaBinding playMediaBinding = this.binding;
        KProperty<Object>[] delegates = PlayerFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        Intrinsics.checkNotNullParameter(playMediaBinding, "$binding");
        // Never set to true, so onKey returns false for every key and the event also goes on to
        // the view's normal handling.
        boolean handled = false;
        // Action 0 is ACTION_DOWN, so key releases are ignored, and auto-repeat while a key is
        // held repeats the action.
        if (keyEvent.getAction() == 0) {
            // space, media play/pause and D-pad center toggle playback
            if (keyCode == 62 || keyCode == 85 || keyCode == 23) {
                if (playerFragment.getMediaPlayer().isPlaying()) {
                    playerFragment.getMediaPlayer().pause();
                } else {
                    playerFragment.getMediaPlayer().resume();
                }
            } else if (keyCode == 89 || keyCode == 21) {
                // rewind and D-pad left seek back five seconds
                SendChannel seekChannel = playerFragment.seekChannel;
                LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playerFragment);
                Long offset = -5000L;
                Intrinsics.checkNotNullParameter(seekChannel, "<this>");
                // launch returns at once, and the send runs in the lifecycle scope, which is
                // cancelled when the fragment is destroyed.
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendInCoroutine(seekChannel, offset, null));
                View view2 = playMediaBinding.infoText;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.txtInfo");
                // 0 is View.VISIBLE.
                view2.setVisibility(0);
                TextView textView = playMediaBinding.infoText;
                StringBuilder sb = new StringBuilder();
                // The sign follows the key pressed, not pendingSeek; a pendingSeek of -10000 at
                // position 60000 shows '-', the formatted -10000, ' / ' and the formatted 50000.
                sb.append('-');
                sb.append(DataUtilsKt.formatDurationHms(playerFragment.pendingSeek));
                sb.append(" / ");
                sb.append(DataUtilsKt.formatDurationHm(playerFragment.getMediaPlayer().getCurrentPosition() + playerFragment.pendingSeek));
                textView.setText(sb.toString());
            } else if (keyCode == 90 || keyCode == 22) {
                // fast forward and D-pad right seek ahead five seconds
                SendChannel seekChannel = playerFragment.seekChannel;
                LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playerFragment);
                Long offset = 5000L;
                Intrinsics.checkNotNullParameter(seekChannel, "<this>");
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendInCoroutine(seekChannel, offset, null));
                View view3 = playMediaBinding.infoText;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.txtInfo");
                view3.setVisibility(0);
                TextView textView2 = playMediaBinding.infoText;
                StringBuilder sb2 = new StringBuilder();
                // Same layout with '+', and the sum again adds pendingSeek to the current
                // position, so 10000 at 60000 shows the formatted 70000 after the slash.
                sb2.append('+');
                sb2.append(DataUtilsKt.formatDurationHms(playerFragment.pendingSeek));
                sb2.append(" / ");
                sb2.append(DataUtilsKt.formatDurationHm(playerFragment.getMediaPlayer().getCurrentPosition() + playerFragment.pendingSeek));
                textView2.setText(sb2.toString());
            } else if (keyCode == 126) {
                playerFragment.getMediaPlayer().resume();
            } else if (keyCode == 127) {
                playerFragment.getMediaPlayer().pause();
            }
        }
        return handled;
    }
}
