/*
 * Binds a two-player layout. bind looks up videoView1 and then videoView2 under a ConstraintLayout
 * root and stores both if both exist. The fields focusView and player1 are second names for the
 * same two players.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welbera.androidiptv.views.VideoView;
import com.qvisiondeluxe.qd.R;

public final class MultiscreenBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final VideoView videoView1;
    public final VideoView videoView2;
    /** videoView1, as the first screen's click listener names it. */
    public final VideoView focusView;
    /** videoView2, as the second screen's click listener names it (its picker is position 2). */
    public final VideoView player1;

    public MultiscreenBinding(ConstraintLayout rootView, VideoView videoView1, VideoView videoView2) {
        this.rootView = rootView;
        this.videoView1 = videoView1;
        this.videoView2 = videoView2;
        // The aliases share the objects, so anything done through either name acts on the same
        // view.
        this.focusView = videoView1;
        this.player1 = videoView2;
    }

    public static MultiscreenBinding bind(View view) {
        // id names the view being looked up, so the exception reports the first missing player. If
        // videoView1 exists but videoView2 does not, id holds R.id.videoView2.
        int id = R.id.videoView1;
        VideoView videoView1 = (VideoView) ViewBindings.findChildViewById(view, R.id.videoView1);
        if (videoView1 != null) {
            id = R.id.videoView2;
            VideoView videoView2 = (VideoView) ViewBindings.findChildViewById(view, R.id.videoView2);
            if (videoView2 != null) {
                return new MultiscreenBinding((ConstraintLayout) view, videoView1, videoView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
