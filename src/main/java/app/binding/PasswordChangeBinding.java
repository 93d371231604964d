/*
 * Binds a password-change form: a FrameLayout root with close and save buttons and password and
 * confirmation fields. bind looks up the four views in order and throws NullPointerException with
 * the resource name of the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class PasswordChangeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText confirm;

  @NonNull
  public final EditText password;

  public PasswordChangeBinding(@NonNull FrameLayout root, @NonNull Button btnClose,
      @NonNull Button btnSave, @NonNull EditText confirm, @NonNull EditText password) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.confirm = confirm;
    this.password = password;
  }

  @NonNull
  public static PasswordChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was absent; if only
    // etConfirm is missing, both buttons are found and the message names etConfirm.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etConfirm;
      EditText confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the constructor takes confirm before password, the same
      // order as the lookups.
      return new PasswordChangeBinding((FrameLayout) rootView, btnClose, btnSave, confirm, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
