/*
 * Robolectric tests of the login screen that StartActivity opens. typeAndLogin fills the top
 * activity's username and password fields and clicks Login. The tests check field errors, dialogs
 * found by their text, and the backend's request log, which logins() narrows to "POST auth/login".
 * The demo account is activated or blocked on the backend per test, and the block is lifted in a
 * finally block.
 */
package com.welbera.androidiptv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.qvisiondeluxe.qd.R;
import com.welbera.androidiptv.start.StartActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import testing.Host;

/** Log in from the start, the account-status check and the stored session on the next start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @After
    public void end() {
        Host.end();
    }

    /** The stand-in runs from the first test on, whichever test JUnit runs first. */
    @Before
    public void backend() {
        Backend.get();
    }

    private static void typeAndLogin(String username, String password) {
        ((EditText) Host.top().findViewById(R.id.etUsername)).setText(username);
        ((EditText) Host.top().findViewById(R.id.etPassword)).setText(password);
        Host.find("Login").performClick();
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() {
        Host.launch(StartActivity.class);
        // Logins are counted before typing, so only requests this test causes are compared.
        long before = logins();
        typeAndLogin("", "trial1234");
        assertEquals("Enter username", ((EditText) Host.top().findViewById(R.id.etUsername)).getError().toString());
        // A password of a single space is refused like an empty one.
        typeAndLogin("trial", " ");
        assertEquals("Enter Password", ((EditText) Host.top().findViewById(R.id.etPassword)).getError().toString());
        // Settling first gives any queued login request the chance to show up in the count.
        Host.settle();
        assertEquals(before, logins());
    }

    private static long logins() {
        return Backend.get().requests().stream().filter("POST auth/login"::equals).count();
    }

    @Test
    public void accountNotActivatedShowsExpiry() {
        Host.launch(StartActivity.class);
        // The trial account is not activated, which leads to the expiry dialog.
        typeAndLogin("trial", "trial1234");
        Host.until(() -> Host.find("Account Expired") != null);
    }

    @Test
    public void wrongPasswordShowsInvalidLogin() {
        Host.launch(StartActivity.class);
        typeAndLogin("trial", "nope");
        Host.until(() -> Host.find("Invalid Login") != null);
    }

    @Test
    public void activatedAccountReachesMainAndTheNextStartSignsInByItself() {
        Backend.get().activate("demo");
        Host.launch(StartActivity.class);
        typeAndLogin("demo", "demo1234");
        Host.until(() -> Host.find("Home") != null);
        // Requests up to the end of the first sign-in; the second start is judged only on the
        // requests after them.
        List<String> before = Backend.get().requests();
        Host.launch(StartActivity.class);
        Host.until(() -> Host.find("Home") != null);
        List<String> after = Backend.get().requests().subList(before.size(), Backend.get().requests().size());
        assertTrue(after.toString(), after.contains("GET profile"));
        // The second start fetches the profile without logging in again, which shows the stored
        // session was used.
        assertTrue(after.toString(), !after.contains("POST auth/login"));
    }

    @Test
    public void blockedAccountIsRestrictedAtTheNextStartAndAtLogin() {
        Backend.get().activate("demo");
        Host.launch(StartActivity.class);
        typeAndLogin("demo", "demo1234");
        Host.until(() -> Host.find("Home") != null);
        // The block is set only after a stored session exists, so the next start meets a blocked
        // signed-in account.
        Backend.get().block("demo", true);
        try {
            Host.launch(StartActivity.class);
            Host.until(() -> Host.find("Restricted Access") != null);
            // The Login button on the restricted dialog goes back to the login form, and logging
            // in again must hit the same restriction.
            Host.find("Login").performClick();
            Host.until(() -> Host.find("Restricted Access") == null && Host.top().findViewById(R.id.etUsername) != null);
            typeAndLogin("demo", "demo1234");
            Host.until(() -> Host.find("Restricted Access") != null);
        } finally {
            // The block is lifted even when an assert fails, so later tests find demo unblocked.
            Backend.get().block("demo", false);
        }
    }
}
