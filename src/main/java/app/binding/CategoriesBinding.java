package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.qvisiondeluxe.qd.R;

/**
 * Holds a FrameLayout root with a single required categories view.
 */
public final class CategoriesBinding implements u1.a_2 {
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
    missingId: {
      id = R.id.rv_categories;
      View categories = bb.a_2.n(rootView, id);
      if (categories == null) {
        break missingId;
      }

      return new CategoriesBinding((FrameLayout) rootView, categories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
