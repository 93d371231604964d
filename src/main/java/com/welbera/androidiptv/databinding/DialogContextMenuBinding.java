/*
 * Finds and holds the context menu dialog's item list and title. bind checks rv_items before
 * txt_title and throws a NullPointerException naming the first missing one.
 */
package com.welbera.androidiptv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

/**
 * Views of the context menu dialog: the title and the item list.
 */
public final class DialogContextMenuBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Typed as a plain View, so any widget with id rv_items satisfies bind; callers must cast it to
   * the list type they expect.
   */
  @NonNull
  public final View itemList;

  @NonNull
  public final TextView titleText;

  public DialogContextMenuBinding(@NonNull FrameLayout root, @NonNull View itemList,
      @NonNull TextView titleText) {
    this.root = root;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogContextMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_items;
      View itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast is unchecked and throws ClassCastException
      // otherwise.
      return new DialogContextMenuBinding((FrameLayout) rootView, itemList, titleText);
    }
    // Only reached after a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
