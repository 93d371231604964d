/*
 * Keeps focus on a non-touch device from drifting out of the data content container. When focus
 * moves from inside that container to a view outside it, or to nothing, or when there was no
 * previous focus, it gives focus to the video view and logs the old view.
 */
package app.main;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentContainerView;

import bindings.MainBinding;
import app.data.settings.IptvUtilsKt;
import app.util.LogUtilsKt;

public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final MainFragment fragment;
    public final MainBinding binding;

    public FocusChangeListener(MainBinding binding, MainFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        // Touch devices are left alone entirely.
        if (!IptvUtilsKt.isTouchDevice(this.fragment)) {
            // Only moves focus back when it left the data content
            if (view != null) {
                FragmentContainerView dataContent = this.binding.dataContent;
                // Returns unless focus moved from inside dataContent to a view outside it or to
                // null; for example, an old view in dataContent and a new view in the toolbar
                // falls through.
                if (!IptvUtilsKt.isDescendantOf(view, dataContent)
                        || (view2 != null && IptvUtilsKt.isDescendantOf(view2, dataContent))) {
                    return;
                }
            }
            // Also reached when the old view is null, so a focus event with no previous focus
            // lands on the video view.
            this.binding.videoView.requestFocus();
            LogUtilsKt.log(this.fragment, "requestFocus:focus videoView " + view);
        }
    }
}
