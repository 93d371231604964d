/*
 * Wraps a single player view that is both the only bound view and the binding's root; the view is
 * passed in, not looked up.
 */
package app.binding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.annotation.NonNull;

public final class PlayerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final YouTubePlayerView player;

  public PlayerBinding(@NonNull YouTubePlayerView player) {
    this.player = player;
  }

  @Override
  public YouTubePlayerView getRoot() {
    return player;
  }
}
