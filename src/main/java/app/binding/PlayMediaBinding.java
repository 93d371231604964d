/*
 * Binds a media playback screen: a play icon, an info text and a video view. bind looks them up in
 * that order under the given root and throws naming the first missing id. Otherwise it builds the
 * holder with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welbera.androidiptv.views.VideoView;
import com.qvisiondeluxe.qd.R;

public final class PlayMediaBinding implements androidx.viewbinding.ViewBinding {
	public final ConstraintLayout rootView;
	public final ImageView playIcon;
	public final TextView infoText;
	public final VideoView videoView;

	public PlayMediaBinding(
			ConstraintLayout rootView,
			ImageView playIcon,
			TextView infoText,
			VideoView videoView) {
		this.rootView = rootView;
		this.playIcon = playIcon;
		this.infoText = infoText;
		this.videoView = videoView;
	}

	public static PlayMediaBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.iv_play_media;
			ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (playIcon == null) {
				break missingId;
			}

			id = R.id.txt_info;
			TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (infoText == null) {
				break missingId;
			}

			// This VideoView is the project type imported above, not android.widget.VideoView, so
			// a platform VideoView with this id fails the cast.
			id = R.id.videoView;
			VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
			if (videoView == null) {
				break missingId;
			}

			return new PlayMediaBinding((ConstraintLayout) rootView, playIcon, infoText, videoView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
