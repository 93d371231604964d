package app.binding;

import android.widget.FrameLayout;

/**
 * Binding for a layout whose only field is its FrameLayout root.
 */
public final class SimpleFrameBinding implements u1.a_2 {
	public final FrameLayout rootView;

	public SimpleFrameBinding(FrameLayout rootView) {
		this.rootView = rootView;
	}
}
