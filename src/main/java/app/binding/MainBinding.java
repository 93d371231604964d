/*
 * Groups the views of the live controller as a ViewBinding rooted at a ConstraintLayout. The
 * paused and playing panels are held as nested bindings, SeekBarBinding and PlayingBinding, rather
 * than as single views. A guideline and a current-time text sit beside them in the same root.
 */
package app.binding;

import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Holds the views of the live controller layout: the paused and playing panels and the switcher
 * between them.
 */
public final class MainBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final Guideline guideline1;
  @NonNull
  public final SeekBarBinding pausedView;
  @NonNull
  public final PlayingBinding playingView;
  @NonNull
  public final ViewSwitcher switcher;
  @NonNull
  public final TextView txtCurrentTime;

  /**
   * Every view arrives already found; the constructor only stores them, so getRoot returns exactly
   * the layout passed in as rootView.
   */
  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull SeekBarBinding pausedView, @NonNull PlayingBinding playingView,
      @NonNull ViewSwitcher switcher, @NonNull TextView txtCurrentTime) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.pausedView = pausedView;
    this.playingView = playingView;
    this.switcher = switcher;
    this.txtCurrentTime = txtCurrentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
