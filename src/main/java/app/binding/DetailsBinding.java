/*
 * Binds a ConstraintLayout root to three required children: a DetailsView, a progress bar and a
 * content view. bind looks them up in a fixed order, stops at the first one that is absent and
 * puts its resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welbera.androidiptv.views.DetailsView;
import com.qvisiondeluxe.qd.R;

public final class DetailsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DetailsView details;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View content;

  public DetailsBinding(@NonNull ConstraintLayout root, @NonNull DetailsView details,
      @NonNull ProgressBar progressBar, @NonNull View content) {
    this.root = root;
    this.details = details;
    this.progressBar = progressBar;
    this.content = content;
  }

  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the ID that was
      // not found.
      id = R.id.details;
      DetailsView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      View rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root makes this cast throw
      // ClassCastException.
      return new DetailsBinding((ConstraintLayout) rootView, details, progressBar, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
