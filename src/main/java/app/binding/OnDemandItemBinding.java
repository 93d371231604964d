/*
 * Inflates and binds an on-demand item: a ConstraintLayout root with a poster ImageView and a
 * status IconView. inflate builds the layout without attaching it to the parent, checks both
 * children and returns a binding tagged with variant 1; getRoot returns the same root whatever the
 * variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welbera.androidiptv.views.IconView;
import com.qvisiondeluxe.qd.R;

public final class OnDemandItemBinding implements androidx.viewbinding.ViewBinding {
  // Selects which layout this binding was created for; both share the same root type.
  public final int variant;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final View status;

  public OnDemandItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView poster,
      @NonNull View status, int variant) {
    this.variant = variant;
    this.root = root;
    this.poster = poster;
    this.status = status;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }

  @NonNull
  public static OnDemandItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent only supplies layout parameters; with attachToRoot false the item's own root is
    // returned and nothing is added to the parent.
    View root = inflater.inflate(R.layout.on_demand_item, parent, false);
    int id;
    missingId: {
      id = R.id.img_poster;
      ImageView poster = ViewBindings.findChildViewById(root, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.img_status;
      // The status view is looked up as an IconView but stored as a plain View, so a view of
      // another class under this ID fails with ClassCastException.
      IconView status = ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      return new OnDemandItemBinding((ConstraintLayout) root, poster, status, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
