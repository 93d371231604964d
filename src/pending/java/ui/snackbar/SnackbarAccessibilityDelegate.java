/*
 * Accessibility delegate that exposes the bar as dismissable. onInitializeAccessibilityNodeInfo
 * adds the dismiss action to the node and sets its dismissable flag. performAccessibilityAction
 * answers that action by calling bar.a() and passes every other action to the default handling.
 */
package ui.snackbar;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import l0.AccessibilityDelegateCompat;

import m0.AccessibilityNodeInfoCompat;

public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    public final BaseTransientBottomBar bar;

    @Override // AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
        // Unwraps the platform AccessibilityNodeInfo so the default initialization runs on it
        // before the dismiss action is added.
        AccessibilityNodeInfo infoCompat = info.a;
        a.onInitializeAccessibilityNodeInfo(v, infoCompat);
        // 1048576 is the dismiss accessibility action id
        info.a(1048576);
        info.a.setDismissable(true);
    }

    @Override // AccessibilityDelegateCompat
    public final boolean performAccessibilityAction(View v, int action, Bundle bundle) {
        // Same action id added above; returning true tells the accessibility framework the request
        // was handled.
        if (action == 1048576) {
            this.bar.a();
            return true;
        }
        // Any other action gets the default AccessibilityDelegateCompat handling.
        return super.performAccessibilityAction(v, action, bundle);
    }
}
