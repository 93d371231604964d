/*
 * Finds and holds the folder picker's views under a FrameLayout root: four icon buttons, the
 * folder list and the path text. bind looks them up in a fixed order and throws a
 * NullPointerException naming the first one absent. A caller therefore gets either a complete
 * binding or none.
 */
package com.welbera.androidiptv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.welbera.androidiptv.views.IconView;
import com.qvisiondeluxe.qd.R;

/**
 * Views of the folder picker: the current path, the up, home, select and dismiss buttons, and the
 * folder list.
 */
public final class FilePickerFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * The four buttons are typed IconView. bind assigns each lookup result to that type, so a view
   * with the right id but another class fails with ClassCastException.
   */
  @NonNull
  public final IconView btnDismiss;

  @NonNull
  public final IconView btnHome;

  @NonNull
  public final IconView btnSelect;

  @NonNull
  public final IconView btnUp;

  @NonNull
  public final View files;

  @NonNull
  public final TextView path;

  public FilePickerFragmentBinding(@NonNull FrameLayout root, @NonNull IconView btnDismiss,
      @NonNull IconView btnHome, @NonNull IconView btnSelect, @NonNull IconView btnUp,
      @NonNull View files, @NonNull TextView path) {
    this.root = root;
    this.btnDismiss = btnDismiss;
    this.btnHome = btnHome;
    this.btnSelect = btnSelect;
    this.btnUp = btnUp;
    this.files = files;
    this.path = path;
  }

  @NonNull
  public static FilePickerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      IconView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_home;
      IconView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_select;
      IconView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_up;
      IconView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      // Unlike the buttons, rv_files is kept as a plain View, so its type is not checked.
      id = R.id.rv_files;
      View files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      // The path text is looked up last, so it is reported only when every button and the list are
      // present.
      id = R.id.txt_path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      return new FilePickerFragmentBinding((FrameLayout) rootView, btnDismiss, btnHome, btnSelect,
          btnUp, files, path);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
