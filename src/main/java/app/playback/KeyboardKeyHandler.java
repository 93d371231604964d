/*
 * Turns a click on an on-screen keyboard key into one int and hands it to the keyboard view's key
 * listener. Four button IDs map to fixed key codes. Any other view sends the char value of the
 * first character of its text, or -1 when there is no text to read. IndexedClickListener and
 * SecondaryClickListener call invoke with the clicked view.
 */
package app.playback;

import android.view.View;
import android.widget.TextView;

import com.welbera.androidiptv.views.OldKeyboardView;
import com.qvisiondeluxe.qd.R;

import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeyboardKeyHandler extends Lambda implements Function1 {
    /**
     * The listener is read from this view on every call, so a listener set or replaced after
     * construction is still used.
     */
    public final OldKeyboardView keyboardView;

    public KeyboardKeyHandler(OldKeyboardView keyboardView) {
        super(1);
        this.keyboardView = keyboardView;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for a non-View argument, and the check below throws
        // for null, so no key is sent in either case.
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "view");
        int keyCode;
        switch (view.getId()) {
            case R.id.btn_backspace:
                // KeyEvent.KEYCODE_DEL
                keyCode = 67;
                break;
            case R.id.btn_clear:
                // KeyEvent.KEYCODE_CLEAR
                keyCode = 28;
                break;
            case R.id.btn_done:
                // KeyEvent.KEYCODE_ENTER
                keyCode = 66;
                break;
            case R.id.btn_space:
                // KeyEvent.KEYCODE_SPACE
                keyCode = 62;
                break;
            default: {
                // any other key sends the first character of its label
                TextView textView;
                if (view instanceof TextView) {
                    textView = (TextView) view;
                } else {
                    textView = null;
                }
                if (textView != null) {
                    CharSequence text = textView.getText();
                    if (text != null) {
                        // An empty label throws NoSuchElementException and the listener is not
                        // called. A missing label is handled differently: it yields -1.
                        if (text.length() == 0) {
                            throw new NoSuchElementException("Char sequence is empty.");
                        }
                        // Example: a key labelled "a" gives 97 and one labelled "Q" gives 81. Only
                        // the first char counts, so "ab" also gives 97.
                        keyCode = text.charAt(0);
                        break;
                    }
                }
                // -1 marks a key with no readable label, either because the view is not a TextView
                // or because its text is null.
                keyCode = -1;
                break;
            }
        }
        Function1<Integer, Unit> onKeyListener = this.keyboardView.getOnKeyListener();
        // With no listener set, the computed code is dropped and the method still returns Unit.
        if (onKeyListener != null) {
            onKeyListener.invoke(keyCode);
        }
        return Unit.INSTANCE;
    }
}
