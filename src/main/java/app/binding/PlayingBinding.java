/*
 * Bundles the views of the live controller's playing panel: channel identity, the current
 * programme's text and progress, and two arrow icons. It does not implement ViewBinding, so it has
 * no getRoot and is reached through its parent binding's playingView field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbera.androidiptv.views.IconView;

/**
 * Holds the views of the playing panel of the live controller; it has no root view of its own.
 */
public final class PlayingBinding {
  @NonNull
  public final IconView imgArrowDown;
  @NonNull
  public final IconView imgArrowUp;
  @NonNull
  public final ImageView imgChannelLogo;
  @NonNull
  public final ProgressBar programProgress;
  @NonNull
  public final TextView txtChannelName;
  @NonNull
  public final TextView txtChannelNum;
  @NonNull
  public final TextView txtProgramDesc;
  @NonNull
  public final TextView txtProgramStartTime;
  @NonNull
  public final TextView txtProgramTitle;

  /**
   * The constructor only stores the nine views it receives; the caller must first find them inside
   * the parent layout, because this class has no lookup of its own.
   */
  public PlayingBinding(@NonNull IconView imgArrowDown, @NonNull IconView imgArrowUp,
      @NonNull ImageView imgChannelLogo, @NonNull ProgressBar programProgress,
      @NonNull TextView txtChannelName, @NonNull TextView txtChannelNum,
      @NonNull TextView txtProgramDesc, @NonNull TextView txtProgramStartTime,
      @NonNull TextView txtProgramTitle) {
    this.imgArrowDown = imgArrowDown;
    this.imgArrowUp = imgArrowUp;
    this.imgChannelLogo = imgChannelLogo;
    this.programProgress = programProgress;
    this.txtChannelName = txtChannelName;
    this.txtChannelNum = txtChannelNum;
    this.txtProgramDesc = txtProgramDesc;
    this.txtProgramStartTime = txtProgramStartTime;
    this.txtProgramTitle = txtProgramTitle;
  }
}
