package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * The trailer popup's only view: the YouTube player, which is also the layout root.
 */
public final class TrailerPopupBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final YouTubePlayerView playerView;

  public TrailerPopupBinding(@NonNull YouTubePlayerView playerView) {
    this.playerView = playerView;
  }

  /** The root must itself be the player view, or the cast throws. */
  @NonNull
  public static TrailerPopupBinding bind(@NonNull View rootView) {
    // No child views are looked up, so bind throws no NullPointerException, only
    // ClassCastException.
    return new TrailerPopupBinding((YouTubePlayerView) rootView);
  }

  @Override
  @NonNull
  public YouTubePlayerView getRoot() {
    return playerView;
  }
}
