package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qvisiondeluxe.qd.R;

public final class AccountBinding implements u1.a_2 {
	public final FrameLayout rootView;
	public final Button firstButton;
	public final Button secondButton;
	public final TextView statusText;
	public final TextView expiryText;
	public final TextView usernameText;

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
	}

	/**
	 * All ten IDs must exist. The three layouts, llButtons and title are checked for presence
	 * only.
	 */
	public static AccountBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.button1;
			Button button1 = (Button) bb.a_2.n(rootView, id);
			if (button1 == null) {
				break missingId;
			}

			id = R.id.button2;
			Button button2 = (Button) bb.a_2.n(rootView, id);
			if (button2 == null) {
				break missingId;
			}

			id = R.id.layoutExpiry;
			LinearLayout layoutExpiry = (LinearLayout) bb.a_2.n(rootView, id);
			if (layoutExpiry == null) {
				break missingId;
			}

			id = R.id.layoutStatus;
			LinearLayout layoutStatus = (LinearLayout) bb.a_2.n(rootView, id);
			if (layoutStatus == null) {
				break missingId;
			}

			id = R.id.layoutUsername;
			LinearLayout layoutUsername = (LinearLayout) bb.a_2.n(rootView, id);
			if (layoutUsername == null) {
				break missingId;
			}

			id = R.id.llButtons;
			ConstraintLayout llButtons = (ConstraintLayout) bb.a_2.n(rootView, id);
			if (llButtons == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = (TextView) bb.a_2.n(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.txtAccountStatus;
			TextView txtAccountStatus = (TextView) bb.a_2.n(rootView, id);
			if (txtAccountStatus == null) {
				break missingId;
			}

			id = R.id.txtExpiryDate;
			TextView txtExpiryDate = (TextView) bb.a_2.n(rootView, id);
			if (txtExpiryDate == null) {
				break missingId;
			}

			id = R.id.txtUsername;
			TextView txtUsername = (TextView) bb.a_2.n(rootView, id);
			if (txtUsername == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a FrameLayout.
			return new AccountBinding((FrameLayout) rootView, button1, button2, txtAccountStatus,
					txtExpiryDate, txtUsername);
		}
		// Only the first missing ID in the lookup order is named in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
