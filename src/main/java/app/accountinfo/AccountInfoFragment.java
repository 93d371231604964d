/*
 * Shows the signed-in account as a full-screen dialog. onCreateView inflates and binds the layout,
 * then onViewCreated reads the binding back through the view-binding delegate and fills the
 * username, expiry and status texts from the user field. That field must be set before the view is
 * created, since a null user leaves all three texts empty. ViewBindingFunction is the bind
 * function the delegate applies to the fragment's view, and each of the two buttons gets a click
 * listener built with this fragment.
 */
package app.accountinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.binding.AccountBinding;
import app.data.DataUtilsKt;
import app.dialog.FullScreenDialogFragment;
import app.click.IndexedClickListener;
import listeners.SelectorClickListener;
import app.data.settings.DrawableUtilsKt;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.welbera.dataprovider.models.User;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoFragment extends FullScreenDialogFragment {

    /**
     * Property descriptor for binding, passed as the second argument to the delegate's getValue in
     * onViewCreated.
     */
    public static final KProperty[] bindingDelegates = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(AccountInfoFragment.class, "binding",
            "getBinding()Lcom/welbera/androidiptv/databinding/DialogAccountInfoBinding;", 0))};

    @NotNull
    public final FragmentViewBindingDelegate binding = DrawableUtilsKt.viewBinding(this, ViewBindingFunction.INSTANCE);

    @Nullable
    public User user;

    @Nullable
    public kotlin.jvm.functions.Function0<Unit> onDismiss;

    @Nullable
    public FragmentManager parentFragment;

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so inflate does not add the view to the container; the fragment
        // attaches the returned root itself.
        View inflate = layoutInflater.inflate(com.qvisiondeluxe.qd.R.layout.dialog_account_info, viewGroup, false);
        AccountBinding bind = AccountBinding.bind(inflate);
        return bind.root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AccountBinding accountBinding = (AccountBinding) this.binding.getValue(this, bindingDelegates[0]);
        TextView textView = accountBinding.usernameText;
        User user = this.user;
        textView.setText(user == null ? null : user.getUsername());
        User user2 = this.user;
        // An expiry of 0 marks an account without an end date; a null user leaves this false and
        // falls to the formatted branch, which then sets null.
        boolean unlimited = false;
        if (user2 != null) {
            if (user2.getExpDate() == 0) {
                unlimited = true;
            }
        }
        String str = "MMM dd,yyyy";
        if (unlimited)
            accountBinding.expiryText.setText("Unlimited");
        else
            accountBinding.expiryText.setText(
                    user2 == null ? null : DataUtilsKt.formatDate(user2.getExpDate() * 1000, str));
        TextView textView2 = accountBinding.statusText;
        User user3 = this.user;
        textView2.setText(user3 == null ? null : user3.getStatus());
        accountBinding.firstButton
                .setOnClickListener(
                        new IndexedClickListener(3, this));
        accountBinding.secondButton
                .setOnClickListener(
                        new SelectorClickListener(4, this));
    }

    public static final class ViewBindingFunction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {

        public static final ViewBindingFunction INSTANCE = new ViewBindingFunction();

        public ViewBindingFunction() {
            // Arity 1, the owning class, the method name and the JVM signature describe the
            // referenced bind method for Kotlin reflection, while invoke makes the actual call.
            super(1, AccountBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/DialogAccountInfoBinding;", 0);
        }

        @Override
        public final Object invoke(Object o) {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "p0");
            return AccountBinding.bind(view);
        }
    }
}
