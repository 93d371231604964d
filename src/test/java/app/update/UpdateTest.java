/*
 * Robolectric tests of the update offered at start. The test backend is given a file to serve as
 * the update and StartActivity is launched. The test then checks either the implicit VIEW intent
 * sent to the installer and the bytes stored in the files directory, or the Update Error dialog.
 */
package app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.welbera.androidiptv.start.StartActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Backend;
import testing.Host;

/** The update the app config announces at the start: downloaded and handed to the installer, or an error dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @After
    public void end() {
        // The backend is cleared after each test, so later launches are offered no update.
        Backend.get().update(null);
        Host.end();
    }

    @Test
    public void announcedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        // A real APK of this app: the resources package the build makes.
        File apk = new File("target/resources.ap_");
        Backend.get().update(apk);
        Host.launch(StartActivity.class);
        Host.until(() -> !Host.implicitIntents().isEmpty());
        Intent installer = Host.implicitIntents().get(0);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer gets a content URI from the app's own provider for files/update.apk, not a
        // file path.
        assertEquals("content://com.qvisiondeluxe.qd.provider/files/update.apk", installer.getDataString());
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "update.apk");
        // The stored file must match the served APK byte for byte.
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(stored.toPath()));
    }

    @Test
    public void failedDownloadShowsUpdateError() {
        // Nothing exists at this path, so the download fails and the error dialog must appear.
        Backend.get().update(new File("target/missing.apk"));
        Host.launch(StartActivity.class);
        Host.until(() -> Host.find("Update Error") != null);
    }
}
