/*
 * Carries the views of an episode_item row as a ViewBinding whose getRoot returns the
 * ConstraintLayout. It does no lookup of its own: the caller finds each child and passes it in, as
 * CatchupAdapter does with findViewById.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welbera.androidiptv.views.IconView;

/**
 * Holds the episode_item row: the ConstraintLayout root, the poster, the status icon and three
 * text lines.
 */
public final class EpisodeItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final IconView imgStatus;

  @NonNull
  public final TextView txtLine1;

  @NonNull
  public final TextView txtLine2;

  @NonNull
  public final TextView txtLine3;

  /**
   * The constructor makes no check, so each argument is stored exactly as given.
   */
  public EpisodeItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgPoster,
      @NonNull IconView imgStatus, @NonNull TextView txtLine1, @NonNull TextView txtLine2,
      @NonNull TextView txtLine3) {
    this.root = root;
    this.imgPoster = imgPoster;
    this.imgStatus = imgStatus;
    this.txtLine1 = txtLine1;
    this.txtLine2 = txtLine2;
    this.txtLine3 = txtLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
