package app.player.progress;

import android.view.View;

import com.welbera.androidiptv.player.series.SeriesPlayerFragment;

import java.util.TimerTask;

/**
 * Posts a {@link ProgressReporter} to the fragment's view, if the view still exists,
 * so the playback position gets saved on the main thread.
 */
public final class ProgressTimerTask extends TimerTask {
    /**
     * Held strongly, so a pending task keeps the fragment reachable until the timer drops it.
     */
    public final SeriesPlayerFragment fragment;

    @Override
    public final void run() {
        SeriesPlayerFragment fragment = this.fragment;
        View view = fragment.getView();
        // A tick that finds no view posts nothing; that tick's progress is not saved.
        if (view != null) {
            view.post(new ProgressReporter(fragment));
        }
    }

    public ProgressTimerTask(SeriesPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
