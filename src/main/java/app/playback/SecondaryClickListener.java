/*
 * Sends a click to a keyboard key handler, passing along the clicked view. Each instance is built
 * from an int index and a KeyboardKeyHandler. onClick switches on the index, yet all 22 numbered
 * branches (0–21) and the default run identical code: a non-null check on the callback followed by
 * invoke with the view. The handler alone works out the key code from the view's ID or label, so
 * two listeners with different indices on the same view send the same value.
 */
package app.playback;

import android.view.View;

import com.welbera.androidiptv.views.OldKeyboardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryClickListener implements View.OnClickListener {

    /**
     * Only selects which of the identical branches runs. Indices below 0 or above 21 reach default
     * with the same result.
     */
    public final int index;
    /**
     * Typed as Function1, yet the constructor always stores a KeyboardKeyHandler here. Its invoke
     * returns Unit, which onClick ignores.
     */
    public final Function1 callback;

    /**
     * Stores both arguments as given. A null handler is accepted here and fails only when a click
     * arrives.
     */
    public SecondaryClickListener(int i, KeyboardKeyHandler keyboardKeyHandler) {
        this.index = i;
        this.callback = keyboardKeyHandler;
    }

    /**
     * Android calls this on the UI thread when the view this listener is set on is clicked.
     */
    @Override
    public final void onClick(View view) {
        // Example: with index 3, clicking btn_backspace runs case 3 and the key listener gets 67.
        // Clicking a key labelled "7" instead sends 55, the char value of '7'.
        switch (this.index) {
            case 0: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                // Throws on a null callback before invoke, so the keyboard's key listener is never
                // reached in that case. "$tmp0" is only the name used in the message.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // A null view passes through here unchecked and is rejected by the handler's own
                // check, which also throws.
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
            // This is the last numbered case; IndexedClickListener goes on to 22.
            case 21: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            }
            // Covers every index outside 0–21. Without a return it leaves the switch after
            // invoking, which ends onClick just as the returns above do.
            default: {
                Function1 tmp0 = this.callback;
                int intValue = OldKeyboardView.classInit;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
            }
        }
    }
}
