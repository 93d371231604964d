/*
 * Binds the chat screen: a FrameLayout root with a send IconView, a message EditText and a
 * VerticalGridView list. inflate creates the layout detached, adds it to the parent only when
 * asked, and then runs bind, which checks four IDs in order and throws NullPointerException naming
 * the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import com.welbera.androidiptv.views.IconView;
import com.qvisiondeluxe.qd.R;

public final class MessageInputBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final IconView sendButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final VerticalGridView list;

  public MessageInputBinding(@NonNull FrameLayout root, @NonNull IconView sendButton,
      @NonNull EditText input, @NonNull VerticalGridView list) {
    this.root = root;
    this.sendButton = sendButton;
    this.input = input;
    this.list = list;
  }

  /** Inflates the chat layout into parent (attached only when attachToParent) and binds it. */
  @NonNull
  public static MessageInputBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind needs to cast; attaching happens through addView afterwards.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so a break lands on the throw with the name of
    // the missing view; the title is required as well and is checked last.
    missingId: {
      id = R.id.btn_send;
      IconView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.rv_items;
      VerticalGridView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MessageInputBinding((FrameLayout) rootView, sendButton, input, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
