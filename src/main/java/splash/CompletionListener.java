/*
 * When the splash video finishes playing, moves navigation from the splash fragment to the auth
 * screen through the fragment's navigation controller.
 */
package splash;

import android.media.MediaPlayer;

import androidx.navigation.fragment.FragmentKt;

import com.welbera.androidiptv.splash.SplashFragment;
import com.qvisiondeluxe.qd.R;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashFragment fragment;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SplashFragment fragment = this.fragment;
        KProperty<Object>[] properties = SplashFragment.bindingProperties;
        // A null fragment fails here. The fragment also needs a navigation controller when
        // playback ends, or findNavController throws.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentKt.findNavController(fragment).navigate(R.id.action_splashFragment_to_authFragment, null);
    }

    public CompletionListener(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
