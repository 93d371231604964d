/*
 * Groups the item details view's logo image and its four text lines, so code can fill them through
 * one object. It finds no views itself.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the logo and the four text lines of an item details view.
 */
public final class ItemDetailsBinding {
  @NonNull
  public final ImageView imgItemLogo;

  @NonNull
  public final TextView txtLine1;

  @NonNull
  public final TextView txtLine2;

  @NonNull
  public final TextView txtLine3;

  @NonNull
  public final TextView txtLine4;

  /**
   * Takes views the caller has already found. Each is marked non-null and is stored as given.
   */
  public ItemDetailsBinding(@NonNull ImageView imgItemLogo, @NonNull TextView txtLine1,
      @NonNull TextView txtLine2, @NonNull TextView txtLine3, @NonNull TextView txtLine4) {
    this.imgItemLogo = imgItemLogo;
    this.txtLine1 = txtLine1;
    this.txtLine2 = txtLine2;
    this.txtLine3 = txtLine3;
    this.txtLine4 = txtLine4;
  }
}
