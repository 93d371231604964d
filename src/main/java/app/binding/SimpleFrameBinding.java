/*
 * Wraps a FrameLayout with no children bound and returns it unchanged from getRoot.
 */
package app.binding;

import android.widget.FrameLayout;

public final class SimpleFrameBinding implements androidx.viewbinding.ViewBinding {
	public final FrameLayout rootView;

	public SimpleFrameBinding(FrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
