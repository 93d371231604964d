package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a root view and one extra child for layouts sharing a ConstraintLayout root.
 */
public final class ConstraintLayoutHolder implements androidx.viewbinding.ViewBinding {
  // Selects which layout this holder was created for; both share the same root type.
  public final int variant;

  @NonNull
  public final View root;

  @NonNull
  public final View extra;

  // The extra child under the name the poster rows read it by.
  @NonNull
  public final View imgPoster;

  // The extra child under the name the image previews read it by.
  @NonNull
  public final View imgPreview;

  @NonNull
  public ConstraintLayout getRoot() {
    switch (variant) {
      case 1:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  public ConstraintLayoutHolder(@NonNull View root, @NonNull View extra, int variant) {
    this.variant = variant;
    this.root = root;
    this.extra = extra;
    this.imgPoster = extra;
    this.imgPreview = extra;
  }
}
