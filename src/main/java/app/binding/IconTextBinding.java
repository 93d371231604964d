/*
 * Pairs a LinearLayout root with its status IconView and title text; with no bind method, whoever
 * inflates the layout must find the two children and pass them in.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbera.androidiptv.views.IconView;

public final class IconTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IconView statusIcon;

  @NonNull
  public final TextView title;

  public IconTextBinding(@NonNull LinearLayout root, @NonNull IconView statusIcon,
      @NonNull TextView title) {
    this.root = root;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
