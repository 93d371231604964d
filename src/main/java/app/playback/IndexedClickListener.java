/*
 * Routes a click on a view to a Function1 callback, passing the clicked view. The only constructor
 * always stores a KeyboardKeyHandler as that callback. onClick switches on the stored index, yet
 * all 23 numbered branches (0–22) and the default run the same code: they check that the callback
 * is non-null and then invoke it with the view. The key code that reaches the keyboard therefore
 * depends only on the clicked view's ID or label, as KeyboardKeyHandler works it out, never on the
 * index.
 */
package app.playback;

import android.view.View;

import com.welbera.androidiptv.views.OldKeyboardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedClickListener implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick. Any int is accepted, and values outside 0–22 fall to
     * default, which behaves the same way.
     */
    public final int index;
    /**
     * Declared as the general Function1, but the constructor always stores a KeyboardKeyHandler
     * here. invoke therefore receives a View and returns Unit, which onClick discards.
     */
    public final Function1 callback;

    /**
     * Nothing is checked here. A null handler is only caught when a click arrives, by the
     * checkNotNullParameter call in onClick, which throws before any key is sent.
     */
    public IndexedClickListener(int i, KeyboardKeyHandler keyboardKeyHandler) {
        this.index = i;
        this.callback = keyboardKeyHandler;
    }

    /**
     * Android calls this on the UI thread with the view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Example: with index 7, a click on the btn_space view reaches case 7, which passes the
        // view to the handler, and the keyboard's key listener receives 62. With index 0 and the
        // same view, the listener also receives 62.
        switch (this.index) {
            case 0: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                // Throws if the callback is null, so nothing reaches the keyboard's listener in
                // that case. The "$tmp0" text only names the value in the exception message.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // The view is passed on unchanged. KeyboardKeyHandler casts it to View and rejects
                // null with its own check, so a null view also ends in an exception.
                tmp0.invoke(view);
                return;
            }
            case 1: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 2: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 3: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 4: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 5: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 6: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 7: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 8: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 9: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 10: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 11: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 12: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 13: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 14: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 15: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 16: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 17: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 18: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 19: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 20: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            case 21: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            // This is the highest numbered case. SecondaryClickListener stops one lower, at 21.
            case 22: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            // Reached for negative indices and for 23 and above. It needs no return because it is
            // the last branch of the switch, and its effect equals that of every numbered case.
            default: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
            }
        }
    }
}
