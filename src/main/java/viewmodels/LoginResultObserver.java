/*
 * Maps each login result the LoginFragment observes to one step: Success navigates through the
 * fragment's NavController, and Expired, Blocked, Offline or Loading, and any other result each
 * open a non-cancelable two-button AlertDialogFragment through showDialog. Each dialog's Retry
 * wraps an action built from the fragment and the credentials captured at construction. Close runs
 * the fragment's onDialogDismiss. DismissAndRunAction wraps both buttons.
 */
package viewmodels;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import app.data.AuthResult;
import app.data.settings.DismissAndRunAction;
import app.dialog.AlertDialogFragment;

import com.qvisiondeluxe.qd.R;
import com.welbera.androidiptv.login.BlockedDialogAction;
import com.welbera.androidiptv.login.ExpiryDialogAction;
import com.welbera.androidiptv.login.InvalidDialogAction;
import com.welbera.androidiptv.login.LoginFragment;
import com.welbera.androidiptv.login.ServerErrorDialogAction;

import kotlin.jvm.functions.Function1;

/**
 * Turns a login result into the next step: an active account goes on to the main screen, every
 * other result shows a dialog whose Retry resends the captured username and password.
 */
public final class LoginResultObserver implements Observer<AuthResult> {
    /**
     * Every dialog action gets these same three values, so a Retry resends exactly what this
     * observer was built with.
     */
    public final LoginFragment fragment;
    public final String username;
    public final String password;

    public LoginResultObserver(LoginFragment fragment, String username, String password) {
        this.fragment = fragment;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onChanged(AuthResult result) {
        if (result instanceof AuthResult.Success) {
            // The main screen differs between television and mobile layouts.
            int action = fragment.getResources().getBoolean(R.bool.isTV)
                    ? R.id.action_loginFragment_to_mainFragmentTV
                    : R.id.action_loginFragment_to_mainFragmentMobile;
            FragmentKt.findNavController(fragment).navigate(action, null);
        } else if (result instanceof AuthResult.Expired) {
            showDialog("Account Expired", "Your account is expired. Please renew your subscription or try again",
                    new ExpiryDialogAction(fragment, username, password));
        } else if (result instanceof AuthResult.Blocked) {
            showDialog("Restricted Access", "You are restricted from using the app. Please contact your service provider",
                    new BlockedDialogAction(fragment, username, password));
        } else if (result instanceof AuthResult.Offline || result == AuthResult.Loading.INSTANCE) {
            // Loading falls into this branch too, so a result still loading when it reaches this
            // observer shows the Server Error dialog, like an unreachable server.
            showDialog("Server Error", "We couldn't reach server at the moment. Please try again later",
                    new ServerErrorDialogAction(fragment, username, password));
        } else {
            // Rejected credentials, or no result at all.
            showDialog("Invalid Login", "You entered incorrect login details. Please try with correct details",
                    new InvalidDialogAction(fragment, username, password));
        }
    }

    private void showDialog(String title, String message, Function1 retry) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        // The dialog goes into the login fragment's child fragment manager, so it is tied to that
        // fragment's lifecycle. It is shown there on the last line of this method.
        dialog.fragmentManager = fragment.getChildFragmentManager();
        dialog.title = title;
        dialog.message = message;
        // Not cancelable, so back or an outside touch cannot close it; only Retry or Close can.
        dialog.setCancelable(false);
        dialog.onButton1Listener = new DismissAndRunAction(retry);
        dialog.button1Text = "Retry";
        dialog.onButton2Listener = new DismissAndRunAction(fragment.onDialogDismiss);
        dialog.button2Text = "Close";
        dialog.show(dialog.fragmentManager, null);
    }
}
