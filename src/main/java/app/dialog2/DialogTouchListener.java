package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Passes touches that land outside the dialog content on to the dialog as outside events, so a tap
 * beside the content behaves like a tap outside the window.
 */
public final class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        insetLeft = insets.left;
        insetTop = insets.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Touches inside the dialog content are passed through as normal events,
        // they're not outside events.
        View content = v.findViewById(android.R.id.content);
        // The content bounds are shifted by the window insets, so the rectangle lines up with the
        // event's coordinates.
        int left = insetLeft + content.getLeft();
        int right = left + content.getWidth();
        int top = insetTop + content.getTop();
        int bottom = top + content.getHeight();
        RectF contentRect = new RectF(left, top, right, bottom);

        if (contentRect.contains(event.getX(), event.getY())) return false;

        // The copy is edited and sent, leaving the caller's event unchanged.
        MotionEvent copy = MotionEvent.obtain(event);

        // An UP outside the content is reported as an outside touch.
        if (event.getAction() == MotionEvent.ACTION_UP) copy.setAction(MotionEvent.ACTION_OUTSIDE);

        // Below API 28 the copy becomes a DOWN placed just outside the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            copy.setAction(MotionEvent.ACTION_DOWN);
            // 1 pixel beyond the touch slop
            float outsideOffset = -touchSlop - 1;
            copy.setLocation(outsideOffset, outsideOffset);
        }

        v.performClick();

        // The dialog's result is what the touch listener returns.
        return dialog.onTouchEvent(copy);
    }
}
