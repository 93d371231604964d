/*
 * Turns one authentication result into a screen change: a success goes to the main screen, with
 * separate television and mobile destinations, and a not-logged-in result goes to the login
 * screen. Each failure result opens a retry dialog with its own title and message. The handler
 * keeps only the fragment it was built for, and it reads that fragment's two click listeners at
 * the moment a dialog opens. A result of any other type, or null, matches no branch and changes
 * nothing.
 */
package app.auth;

/**
 * Declared as a one-argument Kotlin function, so it can be passed anywhere a Function1 is
 * accepted, such as the handler of ObserverAdapter.
 */
public final class AuthStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Every branch uses this fragment, either for its NavController or for its dialog and
     * listeners.
     */
    public final com.welbera.androidiptv.auth.AuthFragment fragment;

    public AuthStateHandler(com.welbera.androidiptv.auth.AuthFragment fragment) {
        // Arity 1 matches the single parameter of invoke.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        // A non-null argument that is not an AuthResult throws ClassCastException here. A null
        // passes the cast and then fails every instanceof and equality test below.
        app.data.AuthResult state = (app.data.AuthResult) p;
        if (state instanceof app.data.AuthResult.Success) {
            // The device type picks the destination, so the same Success result opens a different
            // screen on a television than on a phone.
            if (app.data.settings.IptvUtilsKt.isTelevision(this.fragment)) {
                androidx.navigation.NavController findNavController = androidx.navigation.fragment.FragmentKt.findNavController(this.fragment);
                int action_authFragment_to_mainFragmentTV = com.qvisiondeluxe.qd.R.id.action_authFragment_to_mainFragmentTV;
                // The action id is resolved against the NavController's current destination, and
                // null means no arguments bundle is passed.
                findNavController.navigate(action_authFragment_to_mainFragmentTV, null);
            } else {
                androidx.navigation.NavController findNavController2 = androidx.navigation.fragment.FragmentKt.findNavController(this.fragment);
                int action_authFragment_to_mainFragmentMobile = com.qvisiondeluxe.qd.R.id.action_authFragment_to_mainFragmentMobile;
                findNavController2.navigate(action_authFragment_to_mainFragmentMobile, null);
            }
        } else if (state instanceof app.data.AuthResult.NotLoggedIn) {
            androidx.navigation.NavController findNavController3 = androidx.navigation.fragment.FragmentKt.findNavController(this.fragment);
            int action_authFragment_to_loginFragment = com.qvisiondeluxe.qd.R.id.action_authFragment_to_loginFragment;
            findNavController3.navigate(action_authFragment_to_loginFragment, null);
        } else if (state instanceof app.data.AuthResult.Unknown) {
            com.welbera.androidiptv.auth.AuthFragment authFragment = this.fragment;
            String str = "Invalid Login";
            String str2 = "You entered incorrect login details. Please try with correct details";
            kotlin.jvm.functions.Function1 function0 = authFragment.retryClickListener;
            app.data.settings.IptvUtilsKt.showRetryDialog(authFragment, str, str2, function0, authFragment.loginClickListener);
        } else if (state instanceof app.data.AuthResult.Expired) {
            com.welbera.androidiptv.auth.AuthFragment authFragment2 = this.fragment;
            String str3 = "Account Expired";
            String str4 = "Your account is expired. Please renew your subscription or try again";
            kotlin.jvm.functions.Function1 function02 = authFragment2.retryClickListener;
            app.data.settings.IptvUtilsKt.showRetryDialog(authFragment2, str3, str4, function02, authFragment2.loginClickListener);
        } else if (state instanceof app.data.AuthResult.Offline
                || kotlin.jvm.internal.Intrinsics.areEqual(state, app.data.AuthResult.Loading.INSTANCE)) {
            // Loading is matched by equality with its singleton instance rather than by
            // instanceof, and it shows the same server error dialog as Offline.
            com.welbera.androidiptv.auth.AuthFragment authFragment3 = this.fragment;
            String str5 = "Server Error";
            String str6 = "We couldn't reach server at the moment. Please try again later";
            kotlin.jvm.functions.Function1 function03 = authFragment3.retryClickListener;
            app.data.settings.IptvUtilsKt.showRetryDialog(authFragment3, str5, str6, function03, authFragment3.loginClickListener);
        } else if (state instanceof app.data.AuthResult.Blocked) {
            com.welbera.androidiptv.auth.AuthFragment authFragment4 = this.fragment;
            String str7 = "Restricted Access";
            String str8 = "You are restricted from using the app. Please contact your service provider";
            kotlin.jvm.functions.Function1 function04 = authFragment4.retryClickListener;
            app.data.settings.IptvUtilsKt.showRetryDialog(authFragment4, str7, str8, function04, authFragment4.loginClickListener);
        }
        // Returns Unit for every input, including inputs that matched no branch.
        return kotlin.Unit.INSTANCE;
    }
}
