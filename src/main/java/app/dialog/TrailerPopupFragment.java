/*
 * Plays one YouTube video, identified by videoId, in a full-screen dialog with the player controls
 * hidden. onViewCreated sets up the player with a listener that loads the video once the player is
 * ready. The same listener closes the dialog when playback ends or fails, showing a toast on
 * failure. The player is released when the view lifecycle reaches ON_DESTROY. onDismiss is called
 * from onDestroy, so it also runs after those automatic dismissals.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.binding.TrailerPopupBinding;
import app.data.settings.DrawableUtilsKt;
import kotlin.jvm.internal.PropertyReference1Impl;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.qvisiondeluxe.qd.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrailerPopupFragment extends FullScreenDialogFragment {
    @NotNull
    public final String videoId;
    @NotNull
    public final Function0<Unit> onDismiss;
    @NotNull
    public final FragmentViewBindingDelegate binding;
    public static final KProperty<Object>[] bindingProperties;

    public TrailerPopupFragment(@NotNull String videoId, @NotNull Function0<Unit>  onDismiss) {
        super();
        this.videoId = videoId;
        this.onDismiss = onDismiss;
        this.binding = DrawableUtilsKt.viewBinding(this, TrailerPopupBinder.INSTANCE );
    }
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trailer_popup, container,false);
    }


    @Override
    public void onDestroy() {
        // This runs whenever the fragment is destroyed, not only after dismiss(), so the callback
        // must cope with the popup closing for any reason.
        this.onDismiss.invoke();
        super.onDestroy();
    }

    @Override
    public void onViewCreated( @NotNull View view,  @Nullable Bundle savedInstanceState) {
        TrailerPopupBinding binding = (TrailerPopupBinding)this.binding.getValue(this, bindingProperties[0]);
        YouTubePlayerView playerView = binding.playerView;
       AbstractYouTubePlayerListener  listener = (AbstractYouTubePlayerListener) (new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerState state) {
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                // Only the ENDED state closes the dialog; other states, such as paused or
                // buffering, leave it open.
                if (state == PlayerConstants.PlayerState.ENDED) {
                    dismiss();
                }
            }

            @Override
            public void onError(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerError error) {
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                // requireContext throws if the fragment is no longer attached when the player
                // reports the error.
                Toast.makeText(requireContext(), "There is an error playing this video", Toast.LENGTH_SHORT).show();
                dismiss();
            }

            @Override
            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                // Loading waits until the player reports ready, and playback starts at 0 seconds.
                youTubePlayer.loadVideo(videoId, 0.0F); }

           
        });
        // controls(0) hides the player's on-screen controls.
        IFramePlayerOptions options = (new IFramePlayerOptions.Builder()).controls(0).build();
        playerView.initialize(listener, true, options);
        // The player view belongs to the view lifecycle, so it is released at the view's
        // ON_DESTROY, which comes before the fragment's own onDestroy.
        getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                playerView.release();
            }
        });
    }

    static {
        // Built once for the class; index 0 is the key passed to the binding delegate in
        // onViewCreated.
        bindingProperties = new KProperty[]{kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(TrailerPopupFragment.class, "binding",
                "getBinding()Lcom/welbera/androidiptv/databinding/TrailerPopupBinding;", 0))};
    }
}
