/*
 * Finds and holds the theme preview dialog's views. bind looks up six required views in a fixed
 * order under a FrameLayout root and throws a NullPointerException naming the first absent. Only a
 * full set yields a binding.
 */
package com.welbera.androidiptv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qvisiondeluxe.qd.R;

/**
 * Views of the theme preview dialog: the content (title, preview pager, install and cancel
 * buttons) and the progress layout shown while the theme loads.
 */
public final class ThemePreviewDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Field names do not all match ids: pager is found under preview_pager and title under
   * txt_title, so search the layout by id, not by field name.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView title;

  public ThemePreviewDialogBinding(@NonNull FrameLayout root, @NonNull Button btnCancel,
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
  public static ThemePreviewDialogBinding bind(@NonNull View rootView) {
    int id;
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
      // The lookup result is assigned to ConstraintLayout, so a content_layout of another view
      // type throws ClassCastException here rather than the missing-view message.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      // Likewise, a preview_pager that is not a ViewPager2 throws ClassCastException on this
      // assignment.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // progress_layout must be a LinearLayout for the same reason.
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a FrameLayout.
      return new ThemePreviewDialogBinding((FrameLayout) rootView, btnCancel, btnInstall,
          contentLayout, pager, progressLayout, title);
    }
    // id still holds the failing lookup's id. If both btn_install and txt_title are missing, the
    // message names btn_install.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
