/*
 * Dialog click handler that dismisses the dialog, if there is one, and then finishes the activity
 * hosting the captured fragment.
 */
package app.data.settings;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import ui.base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function2 {
    public final /* synthetic */ Fragment $this_finishActivityAction;

    public FinishActivityAction(BaseFragment baseFragment) {
        super(2);
        this.$this_finishActivityAction = baseFragment;
    }

    @Override // wb.Function2
    public final Object invoke(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // This runs even when the dialog is null; requireActivity throws IllegalStateException if
        // the fragment is no longer attached to an activity.
        this.$this_finishActivityAction.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
