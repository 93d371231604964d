/*
 * Binds the progress_dialog layout, whose FrameLayout root holds a single message TextView.
 * inflate creates the layout and passes it to bind. bind finds the message view, or throws
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qvisiondeluxe.qd.R;
import androidx.viewbinding.ViewBindings;

public final class ProgressDialogBinding implements androidx.viewbinding.ViewBinding {
	public final FrameLayout rootView;
	public final TextView message;

	public ProgressDialogBinding(FrameLayout rootView, TextView message) {
		this.rootView = rootView;
		this.message = message;
	}

	public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false and then adding the view by hand means bind always
		// receives the layout's own root rather than the parent.
		View root = inflater.inflate(R.layout.progress_dialog, parent, false);
		// When attachToParent is true, parent must be non-null or this call throws.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ProgressDialogBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.message;
			TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (message == null) {
				break missingId;
			}

			return new ProgressDialogBinding((FrameLayout) rootView, message);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
