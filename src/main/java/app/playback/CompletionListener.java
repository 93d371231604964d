/*
 * Adapter that forwards a MediaPlayer completion event to BackdropView.onVideoCompleted with the
 * backdrop view and callback given at construction; the finished MediaPlayer itself is not passed
 * on.
 */
package app.playback;

import android.media.MediaPlayer;

import app.data.settings.Backdrop;

import com.welbera.androidiptv.views.BackdropView;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final BackdropView backdrop;
    public final Backdrop callback;

    public CompletionListener(BackdropView view, Backdrop callback) {
        this.backdrop = view;
        this.callback = callback;
    }

    @Override
    // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        BackdropView.onVideoCompleted(this.backdrop, this.callback);
    }
}
