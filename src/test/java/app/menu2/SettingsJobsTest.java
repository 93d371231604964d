/*
 * Robolectric tests of the Settings screen at a 960dp by 540dp landscape configuration. Entries
 * are found by their shown text through Host.find, and the parent view of that text is focused or
 * clicked. The test then checks database rows, toasts, view model state, shown texts or the
 * player. settings() focuses the Settings entry so its fragment fills data_content, and click()
 * needs that fragment to scroll its list to a row before it looks for text. The speed test's local
 * HTTP server is kept in a field so the @After hook can stop it and clear the property that points
 * the app at it.
 */
package app.menu2;

import static testing.MainScreen.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.main.MainFragment;
import app.main.MainViewModel;
import app.main.PlayerMode;
import app.player2.PlayerImpl;
import app.search.SearchAdapter;
import app.ui.search.SearchFragment;

import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.qvisiondeluxe.qd.R;
import com.sun.net.httpserver.HttpServer;
import com.welbera.dataprovider.models.SearchResult;
import com.welbera.epg.EPGViewer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;
import testing.Guide;
import testing.Host;
import testing.MainScreen;
import workers.WorkersTest;

/** Settings: locking categories, app info's clear buttons, the speed test, the players list and "Open With". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SettingsJobsTest {
    /**
     * Set only by the speed test and null in the other tests, so the null check in end() is what
     * stops it from being stopped twice or stopped when absent.
     */
    private HttpServer speedServer;

    /**
     * The host's part: a device runs the app in its default process, named after the package, and
     * WorkManager runs work only there; Robolectric leaves the name unset.
     */
    @Before
    public void defaultProcess() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
    }

    @After
    public void end() {
        Host.end();
        // Cleared so a later test in the same JVM does not send its speed test to this server's
        // port after the server has stopped.
        System.clearProperty("qd.speedtest.url");
        if (speedServer != null) speedServer.stop(0);
    }

    private static SettingsFragment settings(MainFragment main) {
        ((View) Host.find("Settings").getParent()).requestFocus();
        Host.settle();
        return (SettingsFragment) main.getChildFragmentManager().findFragmentById(R.id.data_content);
    }

    /** Clicks the settings entry showing this text, its row of the list scrolled into view. */
    private static void click(SettingsFragment settings, int row, String text) {
        // RecyclerView only creates views for rows on screen, so the row is scrolled into view
        // first and its text view then exists to be found.
        settings.getRecyclerView().scrollToPosition(row);
        Host.settle();
        ((View) Host.find(text).getParent()).performClick();
        Host.settle();
    }

    @Test
    public void lockingACategoryHidesItsChannelsFromSearch() {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        SettingsFragment settings = settings(main);
        // The Turn On/Off entry in row 2 opens a dialog with password and confirm fields. It is
        // reached through the root view of its Save button, and both fields get the same 1234.
        click(settings, 2, "Turn On/Off");
        View pin = Host.find("Save").getRootView();
        ((EditText) pin.findViewById(R.id.etPassword)).setText("1234");
        ((EditText) pin.findViewById(R.id.etConfirm)).setText("1234");
        Host.find("Save").performClick();
        Host.settle();
        // With the lock on, Live Categories lists the categories. Clicking Sports sets locked to 1
        // on its Category row, and the test waits for that before going on.
        click(settings, 2, "Live Categories");
        ((View) Host.find("Sports").getParent()).performClick();
        Host.until(() -> WorkersTest.rows(db(), "SELECT locked FROM Category WHERE categoryName = ?", "Sports").equals("1"));
        View dialog = Host.find("Sports").getRootView();
        // The dialog gets a back key down and then the up event, as a real key press sends them
        // both.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ((RecyclerView) ((View) Host.find("Settings").getParent()).getParent()).scrollToPosition(0);
        Host.settle();
        ((View) Host.find("Search").getParent()).requestFocus();
        Host.settle();
        SearchFragment search = (SearchFragment) main.getChildFragmentManager().findFragmentById(R.id.data_content);
        EditText field = search.requireView().findViewById(R.id.txt_search);
        field.requestFocus();
        field.setText("news");
        Host.settle();
        // "news" still finds both news channels, but "arena" matches only the Sports channels,
        // which the locked category now hides, so the list is empty.
        assertEquals(List.of("live:Capital World News", "live:Metro News 24"), found(search));
        field.setText("arena");
        Host.settle();
        assertEquals(List.of(), found(search));
    }

    /**
     * Lists the adapter's snapshot items in adapter order as type:name, for example live:Metro
     * News 24, so the check does not depend on which rows are laid out.
     */
    private static List<String> found(SearchFragment search) {
        RecyclerView results = search.requireView().findViewById(R.id.rv_search);
        List<String> found = new ArrayList<>();
        for (SearchResult result : ((SearchAdapter) results.getAdapter()).snapshot().getItems()) {
            found.add(result.getType() + ":" + result.getName());
        }
        return found;
    }

    @Test
    public void appInfosClearCacheEmptiesAndReloadsTheStoreAndClearDataLogsOut() {
        // The host's part: the storage stats a device keeps for the app, which App info shows.
        Application app = RuntimeEnvironment.getApplication();
        // The stats are registered for the default volume, this package and the current user, and
        // are left empty.
        shadowOf(app.getSystemService(StorageStatsManager.class)).addStorageStats(StorageManager.UUID_DEFAULT,
                app.getPackageName(), Process.myUserHandle(), new StorageStats());
        MainFragment main = MainScreen.update(MainScreen.signIn());
        long now = System.currentTimeMillis();
        // A favourite for live stream 2 goes straight into the table, giving the clear-cache check
        // a row that must disappear; the six values follow the table's column order.
        db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Favorite VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"live", 2, now, now, 1, 0});
        SettingsFragment settings = settings(main);
        click(settings, 0, "App Info");
        Host.find("Clear cache").performClick();
        // Clear cache shows two toasts, one for the reload and one for the clearing, and the test
        // waits until both have appeared.
        Host.until(() -> ShadowToast.showedToast("Data updated successfully") && ShadowToast.showedToast("Data cleared successfully!!"));
        // With no "Clear cache" text left on screen, the App Info dialog has closed.
        assertNull(Host.find("Clear cache"));
        assertEquals("", WorkersTest.rows(db(), "SELECT reference FROM Favorite"));
        // The store is empty after the clear, so this waits for the reload to bring the Channel
        // table back to all 6 channels.
        Host.until(() -> WorkersTest.rows(db(), "SELECT count(*) FROM Channel").equals("6"));

        click(settings, 0, "App Info");
        Host.find("Clear data").performClick();
        // Clear data is done once the login screen's username field is shown again. The user saved
        // in settings is then null.
        Host.until(() -> Host.top().findViewById(R.id.etUsername) != null && Host.top().findViewById(R.id.etUsername).isShown());
        assertNull(settings.getViewModel().settings.getUser());
    }

    @Test
    public void theSpeedTestShowsPingDownloadAndUploadFromALocalServer() throws Exception {
        // Port 0 lets the system choose a free loopback port, which is read back when the property
        // is set.
        speedServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        speedServer.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
                // The request body is read to its end before answering, so upload posts are taken
                // in full.
                in.readAllBytes();
                // Paths ending in garbage.php get 4 << 20 = 4,194,304 zero bytes to download, and
                // every other path gets an empty body.
                byte[] body = exchange.getRequestURI().getPath().endsWith("garbage.php") ? new byte[4 << 20] : new byte[0];
                // For HttpServer a length of -1 means no body; 0 would mean a chunked body of
                // unknown length, hence the two cases.
                exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                out.write(body);
            }
        });
        speedServer.start();
        System.setProperty("qd.speedtest.url", "http://127.0.0.1:" + speedServer.getAddress().getPort() + "/");
        MainFragment main = MainScreen.signIn();
        click(settings(main), 0, "Speed Test");
        // The upload line appears last, so the test waits for it and then checks ping and download
        // in the same snapshot of texts. Each text must be a label, a newline, and a number with
        // its unit.
        Host.until(() -> Host.texts().stream().anyMatch(t -> t.matches("Upload Speed\n[0-9.]+ Mb/s")));
        List<String> texts = Host.texts();
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Ping Time\n[0-9.]+ ms")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Download Speed\n[0-9.]+ Mb/s")));
        String upload = texts.stream().filter(t -> t.startsWith("Upload Speed")).findFirst().get();
        // The dial is looked up from the root view of the upload text, the dialog that shows the
        // results.
        TubeSpeedometer dial = Host.find(upload).getRootView().findViewById(R.id.speed_view);
        assertTrue(dial.getSpeed() > 0);
    }

    @Test
    public void thePlayersListFillsFromTheStartAndFavouritesAndWatchStatusSync() {
        // Requests made before sign-in are counted here, so that only this test's later requests
        // are searched.
        int asked = Backend.get().requests().size();
        MainFragment main = MainScreen.signIn();
        SettingsFragment settings = settings(main);
        // The players list must reach its 5 entries before row 3's Live TV choice is opened and
        // its names are checked.
        Host.until(() -> settings.getViewModel().getPlayers().size() == 5);
        click(settings, 3, "Live TV");
        assertTrue(Host.texts().toString(), Host.find("VLC") != null && Host.find("MX Player") != null);
        Host.until(() -> {
            // Only the requests after index asked are searched for the two sync posts.
            List<String> requests = Backend.get().requests().subList(asked, Backend.get().requests().size());
            return requests.contains("POST favorites/sync") && requests.contains("POST watching/sync");
        });
    }

    @Test
    public void openWithDefaultPlaysTheChannelInTheApp() throws Exception {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        Guide.importProgrammes();
        EPGViewer epg = Guide.open(main, "Sports");
        // The click below needs programmes on the second channel and the 5 players loaded, or the
        // Open With choice would have nothing to list.
        Host.until(() -> epg.getChannel(1) != null && !epg.getChannel(1).getPrograms().isEmpty()
                && main.getViewModel().settings.getPlayers().size() == 5);
        epg.selectedChannel = 1;
        // Unlike a selectedProgram of -1, index 0 clicks the channel's first programme, which
        // opens the dialog with Open With.
        epg.selectedProgram = 0;
        epg.performClick();
        Host.until(() -> Host.find("Open With") != null);
        ((View) Host.find("Open With").getParent()).performClick();
        Host.until(() -> Host.find("Default") != null);
        ((View) Host.find("Default").getParent()).performClick();
        Host.settle();
        MainViewModel vm = main.getViewModel();
        // Choosing Default keeps playback in the app: the player mode is PREVIEW and the source is
        // the channel's ts live URL.
        assertEquals(PlayerMode.PREVIEW, vm.playerMode.getValue());
        assertEquals(epg.getChannel(1).buildLiveUrl(vm.getUser(), vm.getServer(), "ts"), ((PlayerImpl) main.mediaPlayer).mediaSource.url);
    }
}
