/*
 * Ends search editing when the user submits or leaves the field, and tells the editor whether the
 * action was handled.
 */
package app.playback;

import android.view.KeyEvent;
import android.widget.TextView;

import com.welbera.androidiptv.views.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {

    public final SearchView searchView;

    public SearchSubmitListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchView searchView = this.searchView;
        int i2 = SearchView.classInit;
        Intrinsics.checkNotNullParameter(searchView, "this$0");
        boolean z = true;
        // True for the IME actions Search (3) and Done (6), for an Enter key down (action 0, code
        // 66) and for a Back key up (action 1, code 4). For example, a Next action (5) with no key
        // event returns false.
        if (i != 3 && i != 6) {
            if (!((keyEvent != null && keyEvent.getAction() == 0) && keyEvent.getKeyCode() == 66)) {
                if (!((keyEvent != null && keyEvent.getAction() == 1) && keyEvent.getKeyCode() == 4)) {
                    z = false;
                }
            }
        }
        if (z) {
            searchView.finishEditing();
        }
        // Returning true consumes the action, while false leaves the TextView's default handling
        // in place.
        return z;
    }
}
