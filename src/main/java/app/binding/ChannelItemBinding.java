/*
 * Holds a channel row's ConstraintLayout root, logo image and name text. There is no lookup here,
 * so whoever builds it must pass in views already found in the row.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChannelItemBinding implements androidx.viewbinding.ViewBinding {
	public final ConstraintLayout rootView;
	public final ImageView logoView;
	public final TextView nameText;

	public ChannelItemBinding(
			ConstraintLayout rootView,
			ImageView logoView,
			TextView nameText) {
		this.rootView = rootView;
		this.logoView = logoView;
		this.nameText = nameText;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
