/*
 * Binds a FrameLayout root to its one required list child by ID and throws NullPointerException if
 * the child is absent; getRoot hands back the root that was cast at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class CategoriesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View categories;

  public CategoriesBinding(@NonNull FrameLayout root, @NonNull View categories) {
    this.root = root;
    this.categories = categories;
  }

  @NonNull
  public static CategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still naming the lookup that failed.
    missingId: {
      id = R.id.rv_categories;
      View categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      return new CategoriesBinding((FrameLayout) rootView, categories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
