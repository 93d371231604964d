/*
 * Wraps a single ImageView that is both the only bound view and the binding's root.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ImageView image;

  public ImageBinding(@NonNull ImageView image) {
    this.image = image;
  }

  @Override
  public ImageView getRoot() {
    return image;
  }
}
