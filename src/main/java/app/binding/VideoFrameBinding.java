/*
 * Binds a FrameLayout holding an android.widget.VideoView. bind requires one child with the
 * videoView id and throws with its resource name when it is absent; otherwise it stores that view
 * with the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.qvisiondeluxe.qd.R;
import androidx.viewbinding.ViewBindings;

public final class VideoFrameBinding implements androidx.viewbinding.ViewBinding {
	public final FrameLayout rootView;
	public final VideoView videoView;

	public VideoFrameBinding(FrameLayout rootView, VideoView videoView) {
		this.rootView = rootView;
		this.videoView = videoView;
	}

	public static VideoFrameBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.videoView;
			// The cast is to android.widget.VideoView, so the view under this id must be that
			// class or a subclass, or a ClassCastException is thrown.
			VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
			if (videoView == null) {
				break missingId;
			}

			return new VideoFrameBinding((FrameLayout) rootView, videoView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
