package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LoginBinding;

/**
 * The login screen binding under the name the login fragment uses; it is a LoginBinding with the
 * root view also exposed as root.
 */
public final class FragmentLoginBinding extends LoginBinding {
    public final ConstraintLayout root;

    public FragmentLoginBinding(LoginBinding binding) {
        // Takes every view from the already bound LoginBinding, so no lookup happens twice.
        super(binding.rootView, binding.loginButton, binding.passwordEditText, binding.usernameEditText,
                binding.logoImage, binding.qrCodeImage, binding.informationText);
        // root is the same ConstraintLayout as rootView, not a copy of it.
        this.root = binding.rootView;
    }

    /**
     * Any check for absent views happens in LoginBinding.bind.
     */
    public static FragmentLoginBinding bind(View view) {
        return new FragmentLoginBinding(LoginBinding.bind(view));
    }
}
