/*
 * Handles a media playback error for one of two owners, chosen by kind. Kind 0 is the splash
 * video, which shows an error message and moves on to the auth screen; any other kind hands the
 * error to the backdrop view for the given backdrop.
 */
package splash;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import androidx.navigation.fragment.FragmentKt;

import app.data.DataUtilsKt;
import app.data.settings.Backdrop;

import com.welbera.androidiptv.splash.SplashFragment;
import com.welbera.androidiptv.views.BackdropView;
import com.qvisiondeluxe.qd.R;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final View view;
    public final Object owner;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (this.kind) {
            case 0: {
                VideoView videoView = (VideoView) this.view;
                SplashFragment fragment = (SplashFragment) this.owner;
                KProperty<Object>[] properties = SplashFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(videoView, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
                DataUtilsKt.showMessage(videoView, "Error Playing Video");
                FragmentKt.findNavController(fragment).navigate(R.id.action_splashFragment_to_authFragment, null);
                // Returning true marks the error as handled, so the player does not also call its
                // completion listener; returning false would make it do so.
                return true;
            }
            default: {
                // For this kind, view must be a BackdropView and owner a Backdrop, or the casts
                // fail.
                BackdropView.onVideoError((BackdropView) this.view, (Backdrop) this.owner, mediaPlayer);
                return true;
            }
        }
    }

    public ErrorListener(int kind, View view, Object owner) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
    }
}
