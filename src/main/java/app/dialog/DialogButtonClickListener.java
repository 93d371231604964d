/*
 * Routes clicks on AlertDialogFragment's first and third buttons to the matching callback fields.
 * The fields are read at click time, so callbacks set after the listener was created still take
 * effect.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/** Index 0 handles the first button; any other index handles the third one. */
public final class DialogButtonClickListener implements View.OnClickListener {

    /**
     * The dialog whose callback fields are read on each click.
     */
    public final AlertDialogFragment fragment;

    public final int buttonIndex;

    public DialogButtonClickListener(AlertDialogFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (buttonIndex) {
            case 0: {
                AlertDialogFragment dialogFragment = this.fragment;
                KProperty<Object>[] properties = AlertDialogFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                Function2 onButton1Listener = dialogFragment.onButton1Listener;
                if (onButton1Listener != null) {
                    // getDialog() is passed as is, so a callback must accept null when the
                    // fragment has no dialog.
                    onButton1Listener.invoke(dialogFragment.getDialog(), 0);
                    return;
                }
                return;
            }
            default: {
                AlertDialogFragment dialogFragment = this.fragment;
                KProperty<Object>[] properties = AlertDialogFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                Function2 onButton3Listener = dialogFragment.onButton3Listener;
                if (onButton3Listener != null) {
                    // The callback receives 2, the third button's zero-based position, not the
                    // buttonIndex of 1 that chose this branch.
                    onButton3Listener.invoke(dialogFragment.getDialog(), 2);
                    return;
                }
                return;
            }
        }
    }

}
