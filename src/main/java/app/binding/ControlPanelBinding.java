/*
 * Groups two AppCompat buttons and five text labels in one holder whose fields are final. It is
 * not a ViewBinding and has no root or bind method, so the caller finds each view and passes them
 * in constructor order.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class ControlPanelBinding {
	public final AppCompatButton primaryButton;
	public final AppCompatButton secondaryButton;
	public final TextView labelOne;
	public final TextView labelTwo;
	public final TextView labelThree;
	public final TextView labelFour;
	public final TextView labelFive;

	public ControlPanelBinding(
			AppCompatButton primaryButton,
			AppCompatButton secondaryButton,
			TextView labelOne,
			TextView labelTwo,
			TextView labelThree,
			TextView labelFour,
			TextView labelFive) {
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
	}
}
