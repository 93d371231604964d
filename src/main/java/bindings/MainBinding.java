/*
 * Finds and holds the views of the main screen layout, so the screen can reach them as typed
 * fields. bind looks up eleven required views by id and stops with a NullPointerException naming
 * the first one absent. It then looks up the options toggle, which may be missing, and casts each
 * found view by its position in the id array. getRoot returns the view bind was given, cast to
 * ConstraintLayout.
 */
package bindings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;
import com.welbera.androidiptv.views.BackdropView;
import com.welbera.androidiptv.views.VideoView;

/**
 * Binding of fragment_main, the main screen. The options toggle is optional; every other view is
 * required.
 */
public final class MainBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final VerticalGridView rvOptions;
    public final FrameLayout sidePanel;
    public final FragmentContainerView navContent;
    public final FrameLayout contentPanel;
    public final FragmentContainerView dataContent;
    public final FrameLayout preview;
    public final VideoView videoView;
    public final LinearLayout progressLayout;
    public final TextView txtProgress;
    public final TextView txtTime;
    /**
     * This is the only field that can be null: bind stores whatever the lookup of options_toggle
     * returns, even when the layout has no such view.
     */
    public final CompoundButton optionsToggle;
    public final BackdropView backdrop;

    public MainBinding(ConstraintLayout root, VerticalGridView rvOptions, FrameLayout sidePanel, FragmentContainerView navContent,
                       FrameLayout contentPanel, FragmentContainerView dataContent, FrameLayout preview, VideoView videoView,
                       LinearLayout progressLayout, TextView txtProgress, TextView txtTime, CompoundButton optionsToggle,
                       BackdropView backdrop) {
        this.root = root;
        this.rvOptions = rvOptions;
        this.sidePanel = sidePanel;
        this.navContent = navContent;
        this.contentPanel = contentPanel;
        this.dataContent = dataContent;
        this.preview = preview;
        this.videoView = videoView;
        this.progressLayout = progressLayout;
        this.txtProgress = txtProgress;
        this.txtTime = txtTime;
        this.optionsToggle = optionsToggle;
        this.backdrop = backdrop;
    }

    public static MainBinding bind(View view) {
        // The order here fixes the indexes read below. For example, video_view is seventh, so
        // views[6] is cast to VideoView. backdrop is last, so views[10] fills the final
        // constructor argument after the toggle.
        int[] ids = {R.id.rv_options, R.id.side_panel, R.id.nav_content, R.id.content_panel, R.id.data_content, R.id.preview,
                R.id.video_view, R.id.progress_layout, R.id.txt_progress, R.id.txt_time, R.id.backdrop};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The loop stops at the first absent id, so with both side_panel and txt_time missing,
            // the message names only side_panel.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        CompoundButton optionsToggle = ViewBindings.findChildViewById(view, R.id.options_toggle);
        // The root is cast unchecked, so a layout whose root is not a ConstraintLayout fails here
        // with a ClassCastException rather than the missing-view message.
        return new MainBinding((ConstraintLayout) view, (VerticalGridView) views[0], (FrameLayout) views[1],
                (FragmentContainerView) views[2], (FrameLayout) views[3], (FragmentContainerView) views[4], (FrameLayout) views[5],
                (VideoView) views[6], (LinearLayout) views[7], (TextView) views[8], (TextView) views[9], optionsToggle, (BackdropView) views[10]);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
