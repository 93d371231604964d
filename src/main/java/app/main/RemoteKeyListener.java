/*
 * Key listener that maps remote and keyboard presses to view model and fragment actions on key
 * down, without consuming them. D-pad up and channel up move one channel up, D-pad down and
 * channel down move one channel down, and space or media play/pause toggle playback. Key-up events
 * and all other keys do nothing.
 */
package app.main;

import android.view.KeyEvent;
import android.view.View;

public final class RemoteKeyListener implements View.OnKeyListener {
    public final MainFragment fragment;

    public RemoteKeyListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        MainFragment fragment = this.fragment;
        // Keys are only observed; returning false lets them propagate
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // D-pad up skips this block and falls through to channelUp.
            if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    fragment.getViewModel().channelDown();
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    fragment.togglePlayPause();
                    return false;
                }
                // Channel up skips the inner block and reaches channelUp; channel down calls
                // channelDown; any other key returns here.
                if (keyCode != KeyEvent.KEYCODE_CHANNEL_UP) {
                    if (keyCode != KeyEvent.KEYCODE_CHANNEL_DOWN) {
                        return false;
                    }
                    fragment.getViewModel().channelDown();
                    return false;
                }
            }
            // Reached only for D-pad up and channel up.
            fragment.getViewModel().channelUp();
        }
        // Returns false for every key, so other listeners and the view still see it.
        return false;
    }
}
