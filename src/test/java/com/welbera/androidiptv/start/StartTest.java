/*
 * Robolectric tests for app start. StartActivity fetches the remote app config and then hands over
 * to MainActivity, which shows the login form, or first plays the intro video of a stored config.
 * When the config request is refused, an error with Retry and Exit shows. The backend's
 * app-configs refusal is a switch, and @After turns it off so a refusing test does not leave it
 * set for the next one.
 */
package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.VideoView;

import app.data.settings.AppSettings;
import app.di.AppComponentImpl;

import com.qvisiondeluxe.qd.R;
import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.dataprovider.models.UserConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import testing.Backend;
import testing.Host;

/** The start: remote config, then the main activity's splash and auto sign-in, or the config error. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void end() {
        Backend.get().refuse("app-configs", false);
        Host.end();
    }

    @Test
    public void freshStartReachesLogin() {
        // Called only for its effect, so the backend is in place before the launch.
        Backend.get();
        Host.launch(StartActivity.class);
        assertTrue(Host.top() instanceof MainActivity);
        assertTrue(Host.find("Login") instanceof Button);
    }

    @Test
    public void theIntroVideoOfAStoredConfigPlaysOnceThenLoginShows() {
        Backend.get();
        AppSettings settings = ((AppComponentImpl) ((IPTVApplication) RuntimeEnvironment.getApplication()).getAppComponent()).preferences.get();
        // A stored config whose first argument is the intro video's URI; the other arguments are
        // empty, zero or null.
        settings.setUserConfig(new UserConfig("file:///intro.mp4", "", 1, true, null, null, null, 0, ""));
        // Idling the main looper lets the stored config be applied before the activity launches.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowVideoView video = shadowOf((VideoView) Host.launch(MainActivity.class).findViewById(R.id.videoView));
        assertEquals("file:///intro.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // A previous state of START would mean the video was started twice.
        assertTrue("started twice", video.getPrevVideoState() != ShadowVideoView.START);
        // Calling the completion listener by hand ends the video, after which the login form must
        // appear.
        video.getOnCompletionListener().onCompletion(null);
        Host.until(() -> Host.find("Login") != null);
    }

    @Test
    public void configErrorRetriesOnceTheServerAnswers() {
        Backend.get().refuse("app-configs", true);
        Host.launch(StartActivity.class);
        Host.until(() -> Host.find("Configuration file couldn't be downloaded") != null);
        // The refusal is lifted before Retry so the second fetch gets an answer.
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
        // Exit must finish StartActivity.
        assertTrue(start.isFinishing());
    }
}
