/*
 * Binds one EPG row: a ConstraintLayout root holding a channel logo, a program-guide viewer and
 * five text views for channel name, program title, description, start time and total time. bind
 * checks nine IDs in a fixed order, all of which must be present, and throws NullPointerException
 * naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welbera.epg.EPGViewer;
import com.qvisiondeluxe.qd.R;

public final class EpgItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final EPGViewer programGuide;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView programDesc;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView totalTime;

  public EpgItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView channelLogo,
      @NonNull EPGViewer programGuide, @NonNull TextView channelName,
      @NonNull TextView programDesc, @NonNull TextView programTitle, @NonNull TextView startTime,
      @NonNull TextView totalTime) {
    this.root = root;
    this.channelLogo = channelLogo;
    this.programGuide = programGuide;
    this.channelName = channelName;
    this.programDesc = programDesc;
    this.programTitle = programTitle;
    this.startTime = startTime;
    this.totalTime = totalTime;
  }

  @NonNull
  public static EpgItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so the throw below reports the view that was missing;
    // if both txt_start_time and txt_total_time are absent, only txt_start_time is named because
    // it is checked earlier.
    missingId: {
      id = R.id.details;
      // This lookup is typed as ConstraintLayout, so a view of another class under this ID fails
      // the assignment with ClassCastException rather than with the missing-view error.
      ConstraintLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_channel_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.program_guide;
      EPGViewer programGuide = ViewBindings.findChildViewById(rootView, id);
      if (programGuide == null) {
        break missingId;
      }

      id = R.id.txt_channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.txt_program_desc;
      TextView programDesc = ViewBindings.findChildViewById(rootView, id);
      if (programDesc == null) {
        break missingId;
      }

      id = R.id.txt_program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.txt_total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding only fits layouts whose top element
      // is one; the arguments follow the constructor's parameter list.
      return new EpgItemBinding((ConstraintLayout) rootView, channelLogo, programGuide, channelName,
          programDesc, programTitle, startTime, totalTime);
    }
    // Reached only through a break above; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
