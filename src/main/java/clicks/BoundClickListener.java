package clicks;

import android.view.View;

import app.dialog.ItemClickDispatcher;

import databinding.DialogRemovePinBinding;

/**
 * ItemClickDispatcher under the name the remove-PIN dialog uses: kind selects the action, and
 * target and argument must be the types that kind casts them to.
 */
public final class BoundClickListener implements View.OnClickListener {
    public final ItemClickDispatcher dispatcher;

    public BoundClickListener(int kind, Object target, Object argument) {
        this.dispatcher = new ItemClickDispatcher(kind, target, argument);
    }

    /**
     * The remove-PIN dialog's submit button: the dispatcher reads the password field through the
     * dialog's PasswordDialogBinding.
     */
    public BoundClickListener(int kind, Object target, DialogRemovePinBinding binding) {
        // Passes the dialog's inner binding, not the DialogRemovePinBinding. The Object cast
        // selects the other constructor instead of calling this one again.
        this(kind, target, (Object) binding.binding);
    }

    @Override
    public final void onClick(View view) {
        dispatcher.onClick(view);
    }
}
