/*
 * Binds a password prompt: a FrameLayout root with close and submit buttons and one password
 * field. bind checks the three IDs in order and throws NullPointerException naming the first one
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class PasswordDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText password;

  public PasswordDialogBinding(@NonNull FrameLayout root, @NonNull Button btnClose,
      @NonNull Button btnSubmit, @NonNull EditText password) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.password = password;
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return; the throw after it reads the last ID assigned,
    // which belongs to the lookup that returned null.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPassword;
      // The password field must be an EditText; a view of another class under this ID fails the
      // typed assignment.
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new PasswordDialogBinding((FrameLayout) rootView, btnClose, btnSubmit, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
