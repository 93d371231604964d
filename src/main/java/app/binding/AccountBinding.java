/*
 * Holds the account screen's two buttons and its status, expiry and username text views. bind
 * walks the view tree once and checks that ten ids are present; it then builds the holder, or
 * throws naming the first absent id. The constructor only copies references, and it stores the
 * root a second time as root, so getRoot and root return the same FrameLayout that was given to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class AccountBinding implements androidx.viewbinding.ViewBinding {
	public final FrameLayout rootView;
	public final Button firstButton;
	public final Button secondButton;
	public final TextView statusText;
	public final TextView expiryText;
	public final TextView usernameText;
	/** The root view under the name the account info dialog reads. */
	public final FrameLayout root;

	public AccountBinding(
			FrameLayout rootView,
			Button firstButton,
			Button secondButton,
			TextView statusText,
			TextView expiryText,
			TextView usernameText) {
		this.rootView = rootView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.statusText = statusText;
		this.expiryText = expiryText;
		this.usernameText = usernameText;
		this.root = rootView;
	}

	public static AccountBinding bind(View rootView) {
		int id;
		// Each lookup assigns id before it searches, so a break leaves id holding the view that
		// was not found. The checks run in a fixed order, so only the first absent id is reported
		// even when several are missing.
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

			// The three row layouts, llButtons and title are only checked for presence and type
			// and are not kept. Taking any of them out of the layout still makes bind throw.
			id = R.id.layoutExpiry;
			LinearLayout layoutExpiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (layoutExpiry == null) {
				break missingId;
			}

			id = R.id.layoutStatus;
			LinearLayout layoutStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (layoutStatus == null) {
				break missingId;
			}

			id = R.id.layoutUsername;
			LinearLayout layoutUsername = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (layoutUsername == null) {
				break missingId;
			}

			id = R.id.llButtons;
			ConstraintLayout llButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (llButtons == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.txtAccountStatus;
			TextView txtAccountStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (txtAccountStatus == null) {
				break missingId;
			}

			id = R.id.txtExpiryDate;
			TextView txtExpiryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (txtExpiryDate == null) {
				break missingId;
			}

			id = R.id.txtUsername;
			TextView txtUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (txtUsername == null) {
				break missingId;
			}

			// Casting the root throws ClassCastException if the layout root is not a FrameLayout.
			// The constructor takes the status, expiry and username views in that order.
			return new AccountBinding((FrameLayout) rootView, button1, button2, txtAccountStatus,
					txtExpiryDate, txtUsername);
		}
		// getResourceName turns the int id into its qualified package:type/entry name, so the
		// message names the missing view rather than a raw number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
