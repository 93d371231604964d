/*
 * Binds a password form with old, new and confirmation fields and a save button under a
 * FrameLayout root. bind checks four IDs, save button first and old password last, and throws
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class PasswordFormBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText oldPassword;

  public PasswordFormBinding(@NonNull FrameLayout root, @NonNull Button btnSave,
      @NonNull EditText confirmPassword, @NonNull EditText newPassword,
      @NonNull EditText oldPassword) {
    this.root = root;
    this.btnSave = btnSave;
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
  }

  @NonNull
  public static PasswordFormBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's ID; if etNewPassword and etOldPassword are both missing, the
    // break happens at etNewPassword and only that name is reported.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      // The constructor order is save, confirm, new, old, matching the lookups; the three EditText
      // arguments share a type, so swapping them would still compile.
      return new PasswordFormBinding((FrameLayout) rootView, btnSave, confirmPassword, newPassword,
          oldPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
