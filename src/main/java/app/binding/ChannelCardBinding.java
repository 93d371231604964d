package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The layoutType value does not change which root is returned.
 */
public final class ChannelCardBinding implements androidx.viewbinding.ViewBinding {
	public final int layoutType;
	public final ConstraintLayout rootView;
	public final ImageView imageView;
	public final TextView labelView;
	// The names the search rows read the icon and the name by.
	public final ImageView imgIcon;
	public final TextView txtChannelName;

	// Every layout type has the same root.
	public ConstraintLayout getRoot() {
		switch (layoutType) {
			case 0:
				return rootView;
			default:
				return rootView;
		}
	}

	public ChannelCardBinding(
			ConstraintLayout rootView,
			ImageView imageView,
			TextView labelView,
			int layoutType) {
		this.layoutType = layoutType;
		this.rootView = rootView;
		this.imageView = imageView;
		this.labelView = labelView;
		this.imgIcon = imageView;
		this.txtChannelName = labelView;
	}
}
