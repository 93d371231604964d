/*
 * Binds a three-button alert dialog. bind checks seven ids in order and throws naming the first
 * absent one; otherwise it keeps the three buttons, the message and the title. The root is stored
 * twice, as rootView for getRoot and as root, and both point at the same FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welbera.androidiptv.views.IconView;
import com.qvisiondeluxe.qd.R;

public final class DialogBinding implements androidx.viewbinding.ViewBinding {
	public final FrameLayout rootView;
	/** The root view under the name the alert dialog reads. */
	public final FrameLayout root;
	public final Button firstButton;
	public final Button secondButton;
	public final Button thirdButton;
	public final TextView messageText;
	public final AppCompatTextView titleText;

	public DialogBinding(
			FrameLayout rootView,
			Button firstButton,
			Button secondButton,
			Button thirdButton,
			TextView messageText,
			AppCompatTextView titleText) {
		this.rootView = rootView;
		this.root = rootView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.messageText = messageText;
		this.titleText = titleText;
	}

	public static DialogBinding bind(View rootView) {
		int id;
		// Because id is reassigned before each search, a break leaves it at the lookup that
		// failed. For example, if button3 is absent the exception names button3 and icon is never
		// searched.
		missingId: {
			id = R.id.button1;
			Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
			if (button1 == null) {
				break missingId;
			}

			id = R.id.button2;
			Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
			if (button2 == null) {
				break missingId;
			}

			id = R.id.button3;
			Button button3 = (Button) ViewBindings.findChildViewById(rootView, id);
			if (button3 == null) {
				break missingId;
			}

			// icon and llButtons must be present as an IconView and a ConstraintLayout, or bind
			// throws, but neither is stored in the binding.
			id = R.id.icon;
			IconView icon = (IconView) ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.llButtons;
			ConstraintLayout llButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (llButtons == null) {
				break missingId;
			}

			id = R.id.message;
			TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (message == null) {
				break missingId;
			}

			id = R.id.title;
			// The title must be an AppCompatTextView; a plain TextView with this id makes the cast
			// throw ClassCastException.
			AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			return new DialogBinding((FrameLayout) rootView, button1, button2, button3, message,
					title);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
