package binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Holds the seek bar and the four text lines of the movie controller (movie_controller). The
 * player screens know the seek bar as both progress and seekBar.
 */
public final class MovieControllerBinding {
  @NonNull
  public final AppCompatSeekBar progress;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView playingTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTime;

  /**
   * There is one seek bar parameter. It is stored under two names.
   */
  public MovieControllerBinding(@NonNull AppCompatSeekBar progress, @NonNull TextView currentTime,
      @NonNull TextView playingTime, @NonNull TextView title, @NonNull TextView totalTime) {
    this.progress = progress;
    // seekBar is the same object as progress. A listener or value set through either name shows on
    // the other, so both must keep coming from the one parameter.
    this.seekBar = progress;
    this.currentTime = currentTime;
    this.playingTime = playingTime;
    this.title = title;
    this.totalTime = totalTime;
  }
}
