/*
 * Holds a message dialog's FrameLayout root and its message text. bind requires one child with the
 * message id and throws with that id's resource name if it is absent. The constructor stores the
 * root under both rootView and root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qvisiondeluxe.qd.R;
import androidx.viewbinding.ViewBindings;

public final class MessageBinding implements androidx.viewbinding.ViewBinding {
	public final FrameLayout rootView;
	/** The root view under the name the message dialog reads. */
	public final FrameLayout root;
	public final TextView messageText;

	public MessageBinding(FrameLayout rootView, TextView messageText) {
		this.rootView = rootView;
		this.root = rootView;
		this.messageText = messageText;
	}

	public static MessageBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.message;
			TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (message == null) {
				break missingId;
			}

			// Casting throws ClassCastException if the inflated root is not a FrameLayout.
			return new MessageBinding((FrameLayout) rootView, message);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
