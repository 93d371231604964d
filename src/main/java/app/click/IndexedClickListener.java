package app.click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog.AlertDialogFragment;

import kotlin.jvm.functions.Function2;

/**
 * Click listener shared by the dialogs, chosen by kind: 1 is the second button of an
 * AlertDialogFragment, every other kind (3 account info, 4 set PIN, 5 remove PIN) is a close
 * button that dismisses its dialog.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // The target must match the kind: a kind-1 target that is not an
                // AlertDialogFragment throws ClassCastException.
                AlertDialogFragment dialogFragment = (AlertDialogFragment) this.target;
                Function2 onButton2Listener = dialogFragment.onButton2Listener;
                // With no listener set, the button does nothing and the dialog stays open.
                if (onButton2Listener != null) {
                    // Position 1 for the second button.
                    onButton2Listener.invoke(dialogFragment.getDialog(), 1);
                }
                return;
            }
            default: {
                ((DialogFragment) this.target).dismiss();
                return;
            }
        }
    }
}
