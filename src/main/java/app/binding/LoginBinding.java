/*
 * Binds the views of the login layout. bind looks up each required child by its id in a fixed
 * order and stops at the first one that is absent. Otherwise it wraps the root view and the found
 * widgets in a LoginBinding. The root must be a ConstraintLayout, because bind casts it without a
 * check.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public class LoginBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final Button loginButton;
    public final EditText passwordEditText;
    public final EditText usernameEditText;
    public final ImageView logoImage;
    public final ImageView qrCodeImage;
    public final TextView informationText;
    /**
     * Holds the same EditText object as usernameEditText, since the constructor assigns both from
     * one argument, so either name reaches the same view.
     */
    public final EditText username;
    /**
     * Holds the same object as passwordEditText, assigned from the same constructor argument.
     */
    public final EditText password;

    public LoginBinding(ConstraintLayout rootView, Button loginButton, EditText passwordEditText, EditText usernameEditText, ImageView logoImage, ImageView qrCodeImage, TextView informationText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
        this.usernameEditText = usernameEditText;
        this.logoImage = logoImage;
        this.qrCodeImage = qrCodeImage;
        this.informationText = informationText;
        this.username = usernameEditText;
        this.password = passwordEditText;
    }

    public static LoginBinding bind(View view) {
        // id tracks the view being looked up, so the exception below names the view that was
        // missing. For example, if etPassword is absent, id still holds R.id.etPassword when
        // control reaches the throw.
        int id = R.id.btnLogin;
        Button loginButton = (Button) ViewBindings.findChildViewById(view, R.id.btnLogin);
        if (loginButton != null) {
            id = R.id.etPassword;
            EditText passwordEditText = (EditText) ViewBindings.findChildViewById(view, R.id.etPassword);
            if (passwordEditText != null) {
                id = R.id.etUsername;
                EditText usernameEditText = (EditText) ViewBindings.findChildViewById(view, R.id.etUsername);
                if (usernameEditText != null) {
                    id = R.id.img_background;
                    // img_background and llLogin are required like the other views, and bind fails
                    // when either is absent.
                    ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.img_background);
                    if (backgroundImage != null) {
                        id = R.id.imgLogo;
                        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgLogo);
                        if (logoImage != null) {
                            id = R.id.imgQRCode;
                            ImageView qrCodeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgQRCode);
                            if (qrCodeImage != null) {
                                id = R.id.llLogin;
                                ConstraintLayout loginLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.llLogin);
                                if (loginLayout != null) {
                                    id = R.id.txtInformation;
                                    TextView informationText = (TextView) ViewBindings.findChildViewById(view, R.id.txtInformation);
                                    if (informationText != null) {
                                        // Reached only when all eight lookups return non-null.
                                        return new LoginBinding((ConstraintLayout) view, loginButton, passwordEditText, usernameEditText, logoImage, qrCodeImage, informationText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here, and getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
