package app.player.progress;

import androidx.lifecycle.ViewModelKt;

import com.welbera.androidiptv.player.series.SeriesPlayerFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.TimeUnit;

/**
 * Saves the playback position of the episode that is playing. With two minutes or less left
 * the episode counts as "watched", otherwise as "watching".
 */
public final class ProgressReporter implements Runnable {
    public final SeriesPlayerFragment fragment;

    @Override
    public final void run() {
        // Nothing is saved while playback is paused or stopped.
        if (fragment.getMediaPlayer().isPlaying()) {
            // Example: length 3,000,000 ms and position 2,900,000 ms leave 100,000 ms, under
            // 120,000, so "watched". Exactly two minutes left also gives "watched".
            String status = fragment.getMediaPlayer().getLength() - fragment.getMediaPlayer().getCurrentPosition() > TimeUnit.MINUTES.toMillis(2L)
                    ? "watching" : "watched";
            EpisodeNavigator viewModel = fragment.getPlaybackState();
            // Read again after the status check, so it can be slightly later than the position the
            // status was based on.
            long currentPosition = fragment.getMediaPlayer().getCurrentPosition();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO().plus(viewModel.handler), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new SaveProgressJob(viewModel, currentPosition, status, null));
        }
    }

    public ProgressReporter(SeriesPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
