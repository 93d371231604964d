package actions;

import android.view.View;

import app.click.IndexedClickListener;

/**
 * The dialogs' shared click listener under the name the remove-PIN dialog uses; kind selects the
 * action as in IndexedClickListener (5 closes the remove-PIN dialog).
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final IndexedClickListener listener;

    public FragmentClickListener(int kind, Object target) {
        this.listener = new IndexedClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        // Nothing is done here besides forwarding, so a new kind needs a case in
        // IndexedClickListener.
        listener.onClick(view);
    }
}
