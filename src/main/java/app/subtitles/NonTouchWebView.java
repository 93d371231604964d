/*
 * WebView that still runs WebView's own touch and click handling but always returns false,
 * reporting each event as unhandled.
 */
package app.subtitles;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class NonTouchWebView extends WebView {
    public NonTouchWebView(Context context) {
        super(context, null);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }
}
