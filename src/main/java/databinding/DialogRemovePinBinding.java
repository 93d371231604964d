/*
 * Lets the remove-PIN dialog use the shared password dialog layout under its own binding type.
 * bind hands the root view to PasswordDialogBinding.bind, and the constructor copies that
 * binding's root, close button, submit button and password field into fields of its own. Both
 * bindings then point at the same view objects, and the click dispatcher can reach the inner one
 * through binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.binding.PasswordDialogBinding;

/**
 * The remove-PIN dialog's views (dialog_remove_pin): the password dialog layout, bound through
 * PasswordDialogBinding, which the click dispatcher reads.
 */
public final class DialogRemovePinBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PasswordDialogBinding binding;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText password;

    /**
     * The references are copied once, here; later changes to the inner binding's fields would not
     * reach these copies.
     */
    public DialogRemovePinBinding(@NonNull PasswordDialogBinding binding) {
        this.binding = binding;
        this.root = binding.root;
        this.btnClose = binding.btnClose;
        this.btnSubmit = binding.btnSubmit;
        this.password = binding.password;
    }

    @NonNull
    public static DialogRemovePinBinding bind(@NonNull View rootView) {
        return new DialogRemovePinBinding(PasswordDialogBinding.bind(rootView));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // This is the same FrameLayout as binding.root.
        return root;
    }
}
