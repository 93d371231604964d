package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbera.androidiptv.views.IconView;

/**
 * Holds the recording_item row: the LinearLayout root (also passed as the row layout), the icon
 * and the title, subtitle and time texts.
 */
public final class RecordingItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IconView imgIcon;

  @NonNull
  public final LinearLayout recordingItem;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  public RecordingItemBinding(@NonNull LinearLayout root, @NonNull IconView imgIcon,
      @NonNull LinearLayout recordingItem, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.root = root;
    this.imgIcon = imgIcon;
    this.recordingItem = recordingItem;
    this.txtSubtitle = txtSubtitle;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  /**
   * Always the root passed to the constructor, which may be the same view as recordingItem.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
