/*
 * Measures the soft keyboard height through an invisible popup whose plain content view fills the
 * window height and resizes with the keyboard. Each global layout of that view compares the
 * visible frame's bottom with the largest bottom seen so far and reports the difference to the
 * listener, if one is set.
 */
package app.data.settings;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardHeightPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    @NotNull
    public final Activity activity;

    @NotNull
    public final View contentView;

    public static final int DEFAULT_HEIGHT = 0;

    @Nullable
    public KeyboardHeightListener listener;
    /**
     * Starts at 0 and only ever grows for the life of this popup.
     */
    public int maxBottom;

    public interface KeyboardHeightListener {
        void onHeightChanged(int i);
    }

    public KeyboardHeightPopup(@NotNull Activity activity) {
        super(activity);
        this.activity = activity;
        View view = new View(activity);
        this.contentView = view;
        setContentView(view);
        // The popup is its own layout listener, so every layout pass of the content view triggers
        // a measurement.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        // Zero width keeps the popup out of sight; -1 is MATCH_PARENT, so it spans the full
        // height.
        setWidth(0);
        setHeight(-1);
        // 16 is SOFT_INPUT_ADJUST_RESIZE, so the popup window shrinks when the keyboard opens; the
        // 1 below is INPUT_METHOD_NEEDED.
        setSoftInputMode(16);
        setInputMethodMode(1);
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(rect);
        int i = rect.bottom;
        // The largest bottom seen is the frame without the keyboard.
        if (i > this.maxBottom) {
            this.maxBottom = i;
        }
        // E.g. maxBottom 1920 and a frame bottom of 1200 report 720, and with the keyboard closed
        // both match and 0 is reported. If the first layout happens with the keyboard already
        // open, that smaller bottom becomes the baseline and heights read low until a taller frame
        // appears.
        int i2 = this.maxBottom - i;
        KeyboardHeightListener keyboardHeightListener = this.listener;
        if (keyboardHeightListener != null) {
            Intrinsics.checkNotNull(keyboardHeightListener);
            keyboardHeightListener.onHeightChanged(i2);
        }
    }
}
