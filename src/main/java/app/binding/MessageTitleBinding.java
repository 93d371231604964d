/*
 * Binds a FrameLayout root holding a message text and a title text; bind looks both up, message
 * first, and throws NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class MessageTitleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public MessageTitleBinding(@NonNull FrameLayout root, @NonNull TextView message,
      @NonNull TextView title) {
    this.root = root;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static MessageTitleBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor call; id still holds the ID that
    // failed, which getResourceName below turns into its package:type/entry name.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new MessageTitleBinding((FrameLayout) rootView, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
