/*
 * Finds and holds the views of one context menu row. bind requires the title and the arrow image
 * under the given root, checks the title first, and throws a NullPointerException naming the first
 * one absent.
 */
package com.welbera.androidiptv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

/**
 * Views of one context menu row: the title and the submenu arrow.
 */
public final class ContextMenuItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView imgArrow;

  public ContextMenuItemBinding(@NonNull ConstraintLayout root, @NonNull TextView txtTitle,
      @NonNull ImageView imgArrow) {
    this.root = root;
    this.txtTitle = txtTitle;
    this.imgArrow = imgArrow;
  }

  @NonNull
  public static ContextMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout, so a row layout with another root type
      // fails here.
      return new ContextMenuItemBinding((ConstraintLayout) rootView, txtTitle, imgArrow);
    }
    // id still holds the id of the lookup that broke out of the block, so the message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
