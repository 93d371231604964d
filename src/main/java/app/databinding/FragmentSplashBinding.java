package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

/**
 * The splash screen's views: the root frame and the intro video view.
 */
public final class FragmentSplashBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final VideoView videoView;

    /**
     * Nothing is checked here; bind is the path that verifies the video view exists.
     */
    public FragmentSplashBinding(@NonNull FrameLayout root, @NonNull VideoView videoView) {
        this.root = root;
        this.videoView = videoView;
    }

    /** The root must be a FrameLayout holding the video view, or this throws. */
    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // Only the children of rootView are searched for the video view's id.
        VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, R.id.videoView);
        // A layout without the video view fails here, naming the missing id, rather than at first
        // use.
        if (videoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.videoView)));
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentSplashBinding((FrameLayout) rootView, videoView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
