/*
 * Holds two views and returns the first as the root; nothing is looked up or checked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public final class TwoViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View first;

  @NonNull
  public final View second;

  public TwoViewBinding(@NonNull View first, @NonNull View second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public View getRoot() {
    return first;
  }
}
