package listeners;

import android.view.View;

import app.accountinfo.AccountInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener chosen by kind; kind 4 is the Logout button of the account info dialog, which
 * closes the dialog and then runs its onDismiss action.
 */
public final class SelectorClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SelectorClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Every kind takes this branch, so the target must be an AccountInfoFragment whatever
            // the kind is.
            default: {
                AccountInfoFragment fragment = (AccountInfoFragment) this.target;
                // The dialog is dismissed first, then onDismiss runs. With no action set, only the
                // dialog closes.
                fragment.dismiss();
                Function0<Unit> onDismiss = fragment.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return;
            }
        }
    }
}
