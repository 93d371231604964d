/*
 * Binds a sports event details panel: the channel logo and name, two team images, a content list,
 * and the title, description, instructions, start time and total time text. inflate builds the
 * fragment layout, optionally attaches it, then hands it to bind. bind checks thirteen ids in a
 * fixed order and throws naming the first missing one; otherwise it passes ten views and the root
 * to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class SportsDetailsBinding implements androidx.viewbinding.ViewBinding {
	public final ConstraintLayout rootView;
	public final ImageView channelLogo;
	public final ImageView teamAImage;
	public final ImageView teamBImage;
	public final View contentView;
	public final TextView channelName;
	public final TextView descText;
	public final TextView instructionsText;
	public final TextView startTime;
	public final TextView titleText;
	public final TextView totalTime;

	public SportsDetailsBinding(
			ConstraintLayout rootView,
			ImageView channelLogo,
			ImageView teamAImage,
			ImageView teamBImage,
			View contentView,
			TextView channelName,
			TextView descText,
			TextView instructionsText,
			TextView startTime,
			TextView titleText,
			TextView totalTime) {
		this.rootView = rootView;
		this.channelLogo = channelLogo;
		this.teamAImage = teamAImage;
		this.teamBImage = teamBImage;
		this.contentView = contentView;
		this.channelName = channelName;
		this.descText = descText;
		this.instructionsText = instructionsText;
		this.startTime = startTime;
		this.titleText = titleText;
		this.totalTime = totalTime;
	}

	/** Inflates fragment_sports and binds it. */
	public static SportsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false and then calling addView gives layout params built
		// from parent. When attachToParent is true, parent must not be null or addView throws
		// NullPointerException.
		View root = inflater.inflate(R.layout.fragment_sports, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs after any addView, so if a required view is missing the exception is thrown
		// with the root already added to parent.
		return bind(root);
	}

	public static SportsDetailsBinding bind(View rootView) {
		int id;
		missingId: {
			// details, divider and txt_vs are checked for presence and type only. The binding
			// keeps no reference to them, yet removing any of them from the layout makes bind
			// throw.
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

			id = R.id.img_team_a;
			ImageView teamAImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (teamAImage == null) {
				break missingId;
			}

			id = R.id.img_team_b;
			ImageView teamBImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (teamBImage == null) {
				break missingId;
			}

			id = R.id.rv_content;
			// rv_content is taken as a plain View, so its type is not checked and callers cast it
			// to the list type they use.
			View contentView = ViewBindings.findChildViewById(rootView, id);
			if (contentView == null) {
				break missingId;
			}

			id = R.id.txt_channel_name;
			TextView channelName = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (channelName == null) {
				break missingId;
			}

			id = R.id.txt_desc;
			TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (descText == null) {
				break missingId;
			}

			id = R.id.txt_instructions;
			TextView instructionsText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (instructionsText == null) {
				break missingId;
			}

			id = R.id.txt_start_time;
			TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (startTime == null) {
				break missingId;
			}

			id = R.id.txt_title;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.txt_total_time;
			TextView totalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (totalTime == null) {
				break missingId;
			}

			id = R.id.txt_vs;
			TextView vs = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (vs == null) {
				break missingId;
			}

			return new SportsDetailsBinding((ConstraintLayout) rootView, channelLogo, teamAImage,
					teamBImage, contentView, channelName, descText, instructionsText, startTime,
					titleText, totalTime);
		}
		// id still holds the first lookup that returned null. For example, a layout lacking only
		// txt_vs passes the twelve earlier checks and reports txt_vs.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
