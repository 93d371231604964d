/*
 * Robolectric tests, in a landscape 960 by 540 dp configuration, of recordings scheduled from the
 * Sports guide, cancelled there, and placed in a chosen directory. Robolectric does not run
 * started services, so deliver plays the system's part: it passes started-service intents to one
 * ServiceController held in a static field and destroys it once the service stops itself. The
 * tests call deliver inside every Host.until so the service keeps working while they wait.
 * schedule links the guide menu, the alarm and the database row, and the first test fires the
 * alarm by hand and compares the written file with repeated copies of one segment.
 */
package com.welbera.recording;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.settings.RecordingPaths;
import app.main.MainFragment;
import app.menu2.SettingsFragment;
import app.recording.RecordingDirectoryFragment;
import app.recordings.RecordingsFragment;
import app.recordings2.RecordingAdapter;

import com.qvisiondeluxe.qd.R;
import com.welbera.epg.EPGViewer;
import com.welbera.recording.db.RecDatabase;
import com.welbera.recording.db.Recording;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import testing.Backend;
import testing.Guide;
import testing.Host;
import testing.MainScreen;
import workers.WorkersTest;

/** Recordings: a programme recorded from the guide, cancelling a scheduled one, and the recording directory. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class RecordingTest {
    /**
     * Static so deliver can reach it from Host.until lambdas. end destroys any service still alive
     * and clears the field, so the next test starts without one.
     */
    private static ServiceController<RecordingService> service;

    @After
    public void end() {
        if (service != null) service.destroy();
        service = null;
        Host.end();
    }

    /**
     * The system's part for the recording service: runs each start the app asked for (creating the
     * service first) and destroys the service once it stopped itself. Returns true, to be run in
     * Host.until's condition.
     */
    private static boolean deliver() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            // Started intents for other services are consumed and ignored.
            if (!next.getComponent().getClassName().equals(RecordingService.class.getName())) continue;
            // Created lazily on the first start and reused for later starts, as the system keeps
            // one instance of a service.
            if (service == null) service = Robolectric.buildService(RecordingService.class).create();
            service.withIntent(next).startCommand(0, 1);
        }
        if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
            service = null;
        }
        return true;
    }

    private static MainFragment signInAndSync() throws Exception {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        Guide.importProgrammes();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return main;
    }

    /** Opens the menu of the programme with this title on Arena Sports 2 and returns the programme's id. */
    private static int menu(EPGViewer epg, String programme) {
        Guide.openMenu(epg, 1, programme);
        // The id comes from the guide's selection, which openMenu has just set.
        return epg.getSelectedProgram().getId();
    }

    private static Recording stored(int id) throws Exception {
        // Returns null until the service has written a row with this id.
        return Backend.await(cont -> RecDatabase.getDatabase(RuntimeEnvironment.getApplication()).recordingDao().get(id, cont));
    }

    /** Schedules the programme from its guide menu and returns its row once the service scheduled it. */
    private static Recording schedule(EPGViewer epg, String programme) throws Exception {
        int id = menu(epg, programme);
        Guide.choose("Schedule Recording");
        // Waits first for the service's alarm and then for the row to read scheduled. deliver
        // always returns true, so in each condition it only passes on the pending service starts.
        Host.until(() -> deliver() && alarms().peekNextScheduledAlarm() != null);
        Host.until(() -> {
            try {
                return deliver() && stored(id) != null && stored(id).getStatus().equals("scheduled");
            } catch (Exception e) {
                // A checked exception from the database lookup cannot leave the lambda, so it is
                // wrapped in an AssertionError and fails the test.
                throw new AssertionError(e);
            }
        });
        return stored(id);
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
    }

    @Test
    public void aProgrammeOnNowIsRecordedFromTheStandInsSegmentsAndListedAsCompleted() throws Exception {
        MainFragment main = signInAndSync();
        Recording recording = schedule(Guide.open(main, "Sports"), "Basketball: Comets vs Giants");
        // The URL ends with stream id 4 and the m3u8 playlist extension.
        assertTrue(recording.getUrl(), recording.getUrl().endsWith("/4.m3u8"));
        // Firing the alarm starts recording the programme that is on now.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        byte[] segment;
        // The same URL with a .ts extension fetches one segment's bytes, the unit the recorded
        // file is built from.
        try (InputStream in = new URL(recording.getUrl().replace(".m3u8", ".ts")).openStream()) {
            segment = in.readAllBytes();
        }
        File file = new File(recording.getPath());
        // The stand-in's playlist holds three segments.
        Host.until(() -> deliver() && file.length() >= 3L * segment.length);

        ((FragmentActivity) Host.top()).getOnBackPressedDispatcher().onBackPressed();
        Host.settle();
        RecordingsFragment pane = (RecordingsFragment) MainScreen.open(main, "Recording");
        RecyclerView list = pane.requireView().findViewById(R.id.rv_recordings);
        Host.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Host.settle();
        Guide.choose("Stop And Save");
        // Stop And Save must end with the service stopping itself, which deliver turns into
        // destroy and null, and with the first list row marked completed.
        Host.until(() -> deliver() && service == null
                && ((Recording) ((RecordingAdapter) list.getAdapter()).getCurrentList().get(0)).getStatus().equals("completed"));

        byte[] bytes = Files.readAllBytes(file.toPath());
        // The file must hold a whole number of segments, at least three; with a 1000-byte segment,
        // a 4000-byte file passes and a 3500-byte file fails.
        assertTrue(bytes.length >= 3 * segment.length && bytes.length % segment.length == 0);
        ByteArrayOutputStream segments = new ByteArrayOutputStream();
        // Builds the expected content as the segment repeated bytes.length / segment.length times,
        // so every byte is compared.
        for (int i = 0; i < bytes.length / segment.length; i++) segments.write(segment);
        assertArrayEquals(segments.toByteArray(), bytes);
        assertEquals("Basketball: Comets vs Giants", ((Recording) ((RecordingAdapter) list.getAdapter()).getCurrentList().get(0)).getTitle());
    }

    @Test
    public void cancelRecordingInTheGuideStopsAScheduledOne() throws Exception {
        MainFragment main = signInAndSync();
        EPGViewer epg = Guide.open(main, "Sports");
        schedule(epg, "Tennis Weekly");
        menu(epg, "Tennis Weekly");
        Guide.choose("Cancel Recording");
        Host.until(() -> deliver() && service == null);
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void theChosenDirectoryIsStoredAndANewRecordingLiesInIt() throws Exception {
        MainFragment main = signInAndSync();
        // A Shows subdirectory under RecordingPaths.path; mkdirs must return true, so the
        // directory must not exist yet.
        File chosen = new File(RecordingPaths.path, "Shows");
        assertTrue(chosen.mkdirs());
        SettingsFragment settings = (SettingsFragment) MainScreen.open(main, "Settings");
        RecyclerView rows = settings.getRecyclerView();
        // Scrolls the settings list so the Recording Directory row is bound before it is chosen.
        rows.scrollToPosition(4);
        Host.settle();
        Guide.choose("Recording Directory");
        Host.until(() -> Host.find("Shows") != null);
        RecordingDirectoryFragment picker = (RecordingDirectoryFragment) settings.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecordingDirectoryFragment).findFirst().orElse(null);
        assertNotNull(picker);
        Host.find("Shows").performClick();
        Host.settle();
        // After Shows is clicked, select confirms the picker; the stored recording path must then
        // equal the chosen directory.
        picker.requireView().findViewById(R.id.btn_select).performClick();
        Host.settle();
        assertEquals(chosen.getPath(), settings.getViewModel().settings.getRecordingPath());

        // Climbs from the Settings label to the enclosing RecyclerView, the menu, and scrolls it
        // back to its first entry before the guide is opened.
        View menu = Host.find("Settings");
        while (!(menu instanceof RecyclerView)) menu = (View) menu.getParent();
        ((RecyclerView) menu).scrollToPosition(0);
        Host.settle();
        Recording recording = schedule(Guide.open(main, "Sports"), "Tennis Weekly");
        // The path is the chosen directory, then the channel name, then the programme title, then
        // the file.
        assertTrue(recording.getPath(), recording.getPath().startsWith(chosen.getPath() + "/Arena Sports 2/Tennis Weekly/"));
    }
}
