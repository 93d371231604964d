/*
 * Finds and holds the app info dialog's views. bind looks up seven required children in a fixed
 * order and, on the first one absent, throws a NullPointerException naming its resource. Otherwise
 * it wraps them with the root, which must be a LinearLayout.
 */
package com.welbera.androidiptv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

/**
 * Views of the app info dialog: package id, version, last update, cache and data sizes, and the
 * two clear buttons.
 */
public final class AppInfoDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnClearCache;

  @NonNull
  public final Button btnClearData;

  @NonNull
  public final TextView txtAppId;

  @NonNull
  public final TextView txtCache;

  @NonNull
  public final TextView txtData;

  @NonNull
  public final TextView txtUpdate;

  @NonNull
  public final TextView txtVersion;

  public AppInfoDialogBinding(@NonNull LinearLayout root, @NonNull Button btnClearCache,
      @NonNull Button btnClearData, @NonNull TextView txtAppId, @NonNull TextView txtCache,
      @NonNull TextView txtData, @NonNull TextView txtUpdate, @NonNull TextView txtVersion) {
    this.root = root;
    this.btnClearCache = btnClearCache;
    this.btnClearData = btnClearData;
    this.txtAppId = txtAppId;
    this.txtCache = txtCache;
    this.txtData = txtData;
    this.txtUpdate = txtUpdate;
    this.txtVersion = txtVersion;
  }

  /**
   * Each lookup first records its id in id, then breaks out of the labeled block if the view is
   * absent. So the code after the block runs only for a missing view, and id then names that view.
   */
  @NonNull
  public static AppInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both btn_clear_data and txt_version are missing, only
      // btn_clear_data is reported.
      id = R.id.btn_clear_cache;
      Button btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_clear_data;
      Button btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.txt_app_id;
      TextView txtAppId = ViewBindings.findChildViewById(rootView, id);
      if (txtAppId == null) {
        break missingId;
      }

      id = R.id.txt_cache;
      TextView txtCache = ViewBindings.findChildViewById(rootView, id);
      if (txtCache == null) {
        break missingId;
      }

      id = R.id.txt_data;
      TextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_update;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root cast is unchecked, so a different
      // root type throws ClassCastException here.
      return new AppInfoDialogBinding((LinearLayout) rootView, btnClearCache, btnClearData,
          txtAppId, txtCache, txtData, txtUpdate, txtVersion);
    }
    // Turns the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
