/*
 * Holds a seek bar and three text views, each also exposed under a program name: seekBar is
 * programProgress, positionText is txtProgramEndTime, durationText is txtProgramStartTime and
 * labelText is txtProgramTitle. Both names in a pair refer to one widget.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class SeekBarBinding {
	public final AppCompatSeekBar seekBar;
	public final TextView positionText;
	public final TextView durationText;
	public final TextView labelText;
	public final AppCompatSeekBar programProgress;
	public final TextView txtProgramEndTime;
	public final TextView txtProgramStartTime;
	public final TextView txtProgramTitle;

	public SeekBarBinding(
			AppCompatSeekBar seekBar,
			TextView positionText,
			TextView durationText,
			TextView labelText) {
		this.seekBar = seekBar;
		this.positionText = positionText;
		this.durationText = durationText;
		this.labelText = labelText;
		this.programProgress = seekBar;
		this.txtProgramEndTime = positionText;
		this.txtProgramStartTime = durationText;
		this.txtProgramTitle = labelText;
	}
}
