package app.dialog;

import android.view.View;

/** Re-applies the immersive system UI flags whenever the system bars change visibility. */
public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public ImmersiveModeListener(View view) {
        this.decorView = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        // Reapplies the same flags set at dialog creation so the bars hide again after the system
        // shows them.
        decorView.setSystemUiVisibility(4102);
    }
}
