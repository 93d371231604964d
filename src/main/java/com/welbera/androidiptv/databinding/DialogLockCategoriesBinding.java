/*
 * Finds and holds the lock-categories dialog's single required view, the category list, under a
 * FrameLayout root.
 */
package com.welbera.androidiptv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

/**
 * Views of the lock-categories dialog: the category list.
 */
public final class DialogLockCategoriesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Kept as a plain View; bind checks only that rv_categories exists, not its type.
   */
  @NonNull
  public final View categories;

  public DialogLockCategoriesBinding(@NonNull FrameLayout root, @NonNull View categories) {
    this.root = root;
    this.categories = categories;
  }

  @NonNull
  public static DialogLockCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_categories;
      View categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      // Reached only when rv_categories was found. The root cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogLockCategoriesBinding((FrameLayout) rootView, categories);
    }
    // With one lookup, this path always reports rv_categories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
