/*
 * Binds a channel details panel: the logo and name, a recordings list, and the current program's
 * title, description, start time, status and total time. bind searches the given root for ten ids
 * in a fixed order and throws naming the first one missing. Otherwise it passes eight of the found
 * views to the constructor, which only stores them, and getRoot returns the root cast to
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class ChannelDetailsBinding implements androidx.viewbinding.ViewBinding {
	public final ConstraintLayout rootView;
	public final ImageView channelLogo;
	public final View recordingsView;
	public final TextView channelName;
	public final TextView programDesc;
	public final TextView programTitle;
	public final TextView startTime;
	public final TextView status;
	public final TextView totalTime;

	public ChannelDetailsBinding(
			ConstraintLayout rootView,
			ImageView channelLogo,
			View recordingsView,
			TextView channelName,
			TextView programDesc,
			TextView programTitle,
			TextView startTime,
			TextView status,
			TextView totalTime) {
		this.rootView = rootView;
		this.channelLogo = channelLogo;
		this.recordingsView = recordingsView;
		this.channelName = channelName;
		this.programDesc = programDesc;
		this.programTitle = programTitle;
		this.startTime = startTime;
		this.status = status;
		this.totalTime = totalTime;
	}

	public static ChannelDetailsBinding bind(View rootView) {
		int id;
		// id is set before each lookup, so after a break it names the view that was not found.
		// Once one lookup fails, the later ids are never checked.
		missingId: {
			// details and divider must exist but are not stored, so the binding keeps eight views
			// even though ten must be present.
			id = R.id.details;
			ConstraintLayout details = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (details == null) {
				break missingId;
			}

			id = R.id.divider;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.img_channel_logo;
			ImageView channelLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (channelLogo == null) {
				break missingId;
			}

			id = R.id.rv_recordings;
			// The recordings list is looked up as a plain View, so no cast can fail here and
			// callers must cast it to the list type they expect.
			View recordingsView = ViewBindings.findChildViewById(rootView, id);
			if (recordingsView == null) {
				break missingId;
			}

			id = R.id.txt_channel_name;
			TextView channelName = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (channelName == null) {
				break missingId;
			}

			id = R.id.txt_program_desc;
			TextView programDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (programDesc == null) {
				break missingId;
			}

			id = R.id.txt_program_title;
			TextView programTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (programTitle == null) {
				break missingId;
			}

			id = R.id.txt_start_time;
			TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (startTime == null) {
				break missingId;
			}

			id = R.id.txt_status;
			TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (status == null) {
				break missingId;
			}

			id = R.id.txt_total_time;
			TextView totalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (totalTime == null) {
				break missingId;
			}

			// The constructor order is logo, recordings, name, description, title, start, status,
			// total. Swapping two TextView arguments still compiles but fills the wrong fields.
			return new ChannelDetailsBinding((ConstraintLayout) rootView, channelLogo,
					recordingsView, channelName, programDesc, programTitle, startTime,
					status, totalTime);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
