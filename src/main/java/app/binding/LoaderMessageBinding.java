/*
 * Binds a FrameLayout root holding a progress loader and a message text; bind requires both,
 * checks the loader before the message and throws NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class LoaderMessageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView message;

  public LoaderMessageBinding(@NonNull FrameLayout root, @NonNull TextView message) {
    this.root = root;
    this.message = message;
  }

  @NonNull
  public static LoaderMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      // A missing loader stops the bind before the message is looked up, so the error names
      // loader.
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout as the top element.
      return new LoaderMessageBinding((FrameLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
