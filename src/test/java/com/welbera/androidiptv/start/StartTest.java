package com.welbera.androidiptv.start;

import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.welbera.androidiptv.app.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import testing.Host;

/** The start: remote config, then the main activity's splash and auto sign-in, or the config error. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void end() {
        // The refusal is set on the server shared by the whole JVM, so it is turned off again for
        // later tests.
        Backend.get().refuse("app-configs", false);
        Host.end();
    }

    @Test
    public void freshStartReachesLogin() {
        Backend.get();
        Host.launch(StartActivity.class);
        assertTrue(Host.top() instanceof MainActivity);
        assertTrue(Host.find("Login") instanceof Button);
    }

    @Test
    public void configErrorRetriesOnceTheServerAnswers() {
        // The refusal is set before launch, so the first configuration download fails.
        Backend.get().refuse("app-configs", true);
        Host.launch(StartActivity.class);
        Host.until(() -> Host.find("Configuration file couldn't be downloaded") != null);
        // The server answers again before Retry is clicked, so the retry reaches Login.
        Backend.get().refuse("app-configs", false);
        Host.find("Retry").performClick();
        Host.until(() -> Host.find("Login") != null);
        assertTrue(Host.top() instanceof MainActivity);
    }

    @Test
    public void configErrorExitCloses() {
        Backend.get().refuse("app-configs", true);
        StartActivity start = (StartActivity) Host.launch(StartActivity.class);
        Host.find("Exit").performClick();
        Host.settle();
        // Exit only has to finish the start activity.
        assertTrue(start.isFinishing());
    }
}
