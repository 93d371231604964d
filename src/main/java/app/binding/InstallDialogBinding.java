/*
 * Binds the install dialog: a FrameLayout root with cancel and install buttons, a content area, a
 * preview ViewPager2, a progress area and a title. bind checks eight IDs in a fixed order and
 * throws NullPointerException naming the first one absent, so a layout must contain all eight to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class InstallDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView title;

  public InstallDialogBinding(@NonNull FrameLayout root, @NonNull Button btnCancel,
      @NonNull Button btnInstall, @NonNull ConstraintLayout contentLayout,
      @NonNull ViewPager2 pager, @NonNull LinearLayout progressLayout, @NonNull TextView title) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnInstall = btnInstall;
    this.contentLayout = contentLayout;
    this.pager = pager;
    this.progressLayout = progressLayout;
    this.title = title;
  }

  @NonNull
  public static InstallDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below first writes its ID into id, and breaking out of this block reaches the
    // throw that reports it. Example: if content_layout is missing, both buttons are found, the
    // third lookup returns null and the message names content_layout.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_install;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      // The loader and message views are required too: either one being absent stops the bind just
      // as a missing button would.
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      // The pager must be a ViewPager2; a view of another class under this ID fails the typed
      // assignment with ClassCastException.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the dialog layout's top element to be a FrameLayout.
      return new InstallDialogBinding((FrameLayout) rootView, btnCancel, btnInstall, contentLayout,
          pager, progressLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
