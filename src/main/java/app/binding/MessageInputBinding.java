package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalRecyclerView;

import com.welbera.androidiptv.views.IconView;
import com.qvisiondeluxe.qd.R;

/**
 * Holds the send icon, message input and list of a FrameLayout messaging screen.
 */
public final class MessageInputBinding implements u1.a_2 {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final IconView sendButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final VerticalRecyclerView list;

  public MessageInputBinding(@NonNull FrameLayout root, @NonNull IconView sendButton,
      @NonNull EditText input, @NonNull VerticalRecyclerView list) {
    this.root = root;
    this.sendButton = sendButton;
    this.input = input;
    this.list = list;
  }

  @NonNull
  public static MessageInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_send;
      IconView sendButton = bb.a_2.n(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText input = bb.a_2.n(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.rv_items;
      VerticalRecyclerView list = bb.a_2.n(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = bb.a_2.n(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MessageInputBinding((FrameLayout) rootView, sendButton, input, list);
    }
    // id is the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
