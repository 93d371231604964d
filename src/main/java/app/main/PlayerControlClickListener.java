/*
 * Click listener shared by two player controls, told apart by the id given at construction. Id 0
 * logs the current player mode and switches preview to fullscreen; any other id moves the view
 * model one channel up.
 */
package app.main;

import android.view.View;

import app.util.LogUtilsKt;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * 0 selects the mode action; any other value selects channel up.
     */
    public final int id;
    public final MainFragment fragment;

    public PlayerControlClickListener(MainFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                StringBuilder builder = new StringBuilder().append("Playback Mode ");
                PlayerMode mode = this.fragment.getViewModel().playerMode.getValue();
                // Logs "Playback Mode null" while playerMode holds no value.
                LogUtilsKt.log(this.fragment, builder.append(mode != null ? mode.name() : null).toString());
                // Leaves the preview for fullscreen playback
                if (this.fragment.getViewModel().playerMode.getValue() == PlayerMode.PREVIEW) {
                    // Only PREVIEW is changed; a click while already FULLSCREEN leaves the mode as
                    // it is, so this listener never returns to preview.
                    MainViewModel viewModel = this.fragment.getViewModel();
                    PlayerMode fullscreen = PlayerMode.FULLSCREEN;
                    viewModel.playerMode.setValue(fullscreen);
                }
                return;
            }
            default:
                this.fragment.getViewModel().channelUp();
                return;
        }
    }
}
