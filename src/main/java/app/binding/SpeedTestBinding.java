/*
 * Binds a speed-test screen: a FrameLayout root with a TubeSpeedometer gauge and text views for
 * download speed, ping and upload speed. bind checks five IDs in a fixed order, including a title
 * text, and throws NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.qvisiondeluxe.qd.R;

public final class SpeedTestBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final TextView ping;

  @NonNull
  public final TubeSpeedometer speedometer;

  @NonNull
  public final TextView uploadSpeed;

  public SpeedTestBinding(@NonNull FrameLayout root, @NonNull TubeSpeedometer speedometer,
      @NonNull TextView downloadSpeed, @NonNull TextView ping, @NonNull TextView uploadSpeed) {
    this.root = root;
    this.speedometer = speedometer;
    this.downloadSpeed = downloadSpeed;
    this.ping = ping;
    this.uploadSpeed = uploadSpeed;
  }

  @NonNull
  public static SpeedTestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id; after a break, getResourceName below reports that
    // ID, so if speed_view is missing nothing else is checked and the message names speed_view.
    missingId: {
      id = R.id.speed_view;
      TubeSpeedometer speedometer = ViewBindings.findChildViewById(rootView, id);
      if (speedometer == null) {
        break missingId;
      }

      id = R.id.txt_download_speed;
      TextView downloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.txt_ping;
      TextView ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_upload_speed;
      TextView uploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeed == null) {
        break missingId;
      }

      // The constructor takes the speedometer second, ahead of the three text views; the download,
      // ping and upload views share a type, so swapping them would compile.
      return new SpeedTestBinding((FrameLayout) rootView, speedometer, downloadSpeed, ping, uploadSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
