/*
 * Binds the report-stream dialog's layout. bind looks up the submit button, message field and
 * title under a given root, then returns them together with that root cast to FrameLayout. getRoot
 * hands the same root back to ViewBinding callers.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qvisiondeluxe.qd.R;
import androidx.viewbinding.ViewBindings;

public final class DialogReportStreamBinding implements androidx.viewbinding.ViewBinding {
	public final FrameLayout rootView;
	public final Button btnSubmit;
	public final EditText etMessage;
	public final TextView txtTitle;

	public DialogReportStreamBinding(FrameLayout rootView, Button btnSubmit, EditText etMessage, TextView txtTitle) {
		this.rootView = rootView;
		this.btnSubmit = btnSubmit;
		this.etMessage = etMessage;
		this.txtTitle = txtTitle;
	}

	/**
	 * Requires the submit button, the message field and the title; the first one missing is
	 * named in the NullPointerException.
	 */
	public static DialogReportStreamBinding bind(View rootView) {
		// id always holds the id currently being looked up, so after a break it names the view
		// that was missing.
		int id;
		// This is a labelled block: each break skips the return and falls through to the throw
		// below.
		missingId: {
			id = R.id.btnSubmit;
			Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnSubmit == null) {
				break missingId;
			}

			id = R.id.et_message;
			EditText etMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (etMessage == null) {
				break missingId;
			}

			id = R.id.txt_title;
			TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (txtTitle == null) {
				break missingId;
			}

			// The root must be a FrameLayout; any other root type throws ClassCastException here,
			// even after all three children were found.
			return new DialogReportStreamBinding((FrameLayout) rootView, btnSubmit, etMessage, txtTitle);
		}
		// getResourceName turns the numeric id into its package:type/name form, which makes the
		// error message readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
