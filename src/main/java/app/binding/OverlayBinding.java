/*
 * Holds an overlay's ConstraintLayout root, a content view and two text views, all supplied by the
 * caller since no lookup is done here. layoutType is stored, but getRoot returns the same root for
 * every value, so any int works.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OverlayBinding implements androidx.viewbinding.ViewBinding {
	public final int layoutType;
	public final ConstraintLayout rootView;
	public final View contentView;
	public final TextView primaryText;
	public final TextView secondaryText;

	// Every layout type has the same root.
	public ConstraintLayout getRoot() {
		switch (layoutType) {
			case 0:
				return rootView;
			default:
				return rootView;
		}
	}

	public OverlayBinding(
			ConstraintLayout rootView,
			View contentView,
			TextView primaryText,
			TextView secondaryText,
			int layoutType) {
		this.layoutType = layoutType;
		this.rootView = rootView;
		this.contentView = contentView;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}
}
