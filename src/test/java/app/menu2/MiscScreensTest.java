/*
 * Robolectric tests for the screens reached from the main menu: settings, search, the appstore and
 * theme store, and catch-up TV. Every test signs in, and search and catch-up also run the Update
 * option, which waits for the success toast so the store holds the synced channels, movies and
 * series. Results are checked in three places: visible text found through Host, state behind the
 * views (view model settings, adapters, WorkManager's unique work), and the requests the backend
 * recorded.
 */
package app.menu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.catchup.CatchupFragment;
import app.channels.ChannelGridFragment;
import app.main.MainFragment;
import app.navigation.catchupdate.ChannelCatchupFragment;
import app.search.SearchAdapter;
import app.themes.ThemesFragment;
import app.ui.list.AppListFragment;
import app.ui.search.SearchFragment;

import com.qvisiondeluxe.qd.R;
import com.welbera.dataprovider.models.Catchup;
import com.welbera.dataprovider.models.SearchResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;
import testing.Host;
import testing.MainScreen;

/** Settings, search, the app and theme stores and catch-up TV, reached from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class MiscScreensTest {
    @After
    public void end() {
        Host.end();
    }

    /**
     * Sign-in only, with no sync, so the tests that need synced data call update as well.
     */
    private static MainFragment signIn() {
        return MainScreen.signIn();
    }

    /** The main screen's "Update" option: the playlist sync fills the store. */
    private static void update(MainFragment main) {
        // Position 0 of rv_options is the Update entry; a change in the order of the options would
        // make this click something else.
        RecyclerView options = main.requireView().findViewById(R.id.rv_options);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The toast text is the only signal used that the sync finished.
        Host.until(() -> ShadowToast.showedToast("Data updated successfully"));
    }

    /** The clickable entry showing this text, its row of the list scrolled into view. */
    private static View entry(RecyclerView list, int row, String text) {
        // The row is scrolled into view and settled so it is bound before its text is looked up.
        // The returned view is the parent of the matching text view, and that is the view the
        // tests click.
        list.scrollToPosition(row);
        Host.settle();
        return (View) Host.find(text).getParent();
    }

    @Test
    public void settingsStoreTheChoicesStartTheGuideSyncAndLogOut() throws Exception {
        MainFragment main = signIn();
        SettingsFragment settings = (SettingsFragment) MainScreen.open(main, "Settings");
        RecyclerView rows = settings.getRecyclerView();
        View timeFormat = entry(rows, 0, "Time Format");
        // Checks that the item is laid out with a height, not only that its text exists.
        assertTrue("a settings item is laid out with a height", timeFormat.getHeight() > 0);
        // Clicking Time Format opens its choices in the same list, so 24 Hours is again looked up
        // from row 0.
        timeFormat.performClick();
        Host.settle();
        entry(rows, 0, "24 Hours").performClick();
        Host.settle();
        entry(rows, 0, "EPG Font Size").performClick();
        Host.settle();
        entry(rows, 0, "Large").performClick();
        Host.settle();
        // The choices are read back from the settings shelf by key: 24 Hours is stored as
        // TWENTY_FOUR, while Large is stored as its label.
        assertEquals("TWENTY_FOUR", settings.getViewModel().settings.shelf.forKey("time_format").read(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class)));
        assertEquals("Large", settings.getViewModel().settings.shelf.forKey("guide_text_size").read(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class)));
        // The chosen labels must also show on screen; on failure the message prints every visible
        // text.
        assertTrue(Host.texts().toString(), Host.find("24 Hours") != null && Host.find("Large") != null);

        entry(rows, 0, "Update EPG").performClick();
        Host.settle();
        assertTrue(ShadowToast.showedToast("Update Started"));
        // Update EPG must enqueue exactly one unique work named forceguide; get() blocks on
        // WorkManager's future.
        List<WorkInfo> guide = WorkManager.getInstance(Host.top()).getWorkInfosForUniqueWork("forceguide").get();
        assertEquals(1, guide.size());

        // Account Info is in row 1. Its Logout must bring back the shown etUsername field and
        // leave no stored user.
        entry(rows, 1, "Account Info").performClick();
        Host.settle();
        Host.find("Logout").performClick();
        Host.until(() -> Host.top().findViewById(R.id.etUsername) != null && Host.top().findViewById(R.id.etUsername).isShown());
        assertEquals(null, settings.getViewModel().settings.getUser());
    }

    @Test
    public void searchListsTheMatchingChannelsMoviesAndSeries() {
        MainFragment main = signIn();
        update(main);
        // The window count before search must equal the count after search is left, which shows
        // that the keyboard popup was closed.
        int windows = Host.windows().size();
        SearchFragment search = (SearchFragment) MainScreen.open(main, "Search");
        EditText field = search.requireView().findViewById(R.id.txt_search);
        field.requestFocus();
        // "the" must match one series and one movie, in that order, and no channel. The list is
        // read from the adapter's snapshot as type:name.
        field.setText("the");
        Host.settle();
        RecyclerView results = search.requireView().findViewById(R.id.rv_search);
        List<String> found = new ArrayList<>();
        for (SearchResult result : ((SearchAdapter) results.getAdapter()).snapshot().getItems()) {
            found.add(result.getType() + ":" + result.getName());
        }
        assertEquals(List.of("series:Northern Lights", "movie:The Last Convoy"), found);
        // A second query replaces the results; "arena" matches the Arena Sports 1 channel.
        field.setText("arena");
        Host.settle();
        assertTrue(Host.texts().toString(), Host.find("Arena Sports 1") != null);
        // Leaving search closes the search box's keyboard popup.
        MainScreen.open(main, "Appstore");
        assertEquals(windows, Host.windows().size());
    }

    @Test
    public void theAppstoreAndTheThemeStoreListTheServersAppsAndThemes() {
        MainFragment main = signIn();
        AppListFragment apps = (AppListFragment) MainScreen.open(main, "Appstore");
        // Each store's list fills after the screen opens, so each wait ends on two items and the
        // names are then checked in adapter order.
        Host.until(() -> apps.adapter.getItemCount() == 2);
        assertEquals("VLC for Android", apps.adapter.getItem(0).getName());
        assertEquals("MX Player", apps.adapter.getItem(1).getName());
        ThemesFragment themes = (ThemesFragment) MainScreen.open(main, "Theme Store");
        Host.until(() -> themes.adapter.getItemCount() == 2);
        assertEquals("Midnight", themes.adapter.getItem(0).getName());
        assertEquals("Ocean", themes.adapter.getItem(1).getName());
    }

    @Test
    public void catchupListsTheArchivedChannelsAndAChannelsProgrammes() {
        MainFragment main = signIn();
        update(main);
        ChannelGridFragment grid = (ChannelGridFragment) MainScreen.open(main, "Catchup TV");
        RecyclerView channels = grid.getRecyclerView();
        // Only two channels, the archived ones, are listed after the sync.
        Host.until(() -> channels.getAdapter().getItemCount() == 2);
        assertTrue(Host.texts().toString(), Host.find("Metro News 24") != null && Host.find("Arena Sports 1") != null);
        // Clicking the first channel puts its dates menu in nav_content and its programmes in
        // data_content. It must also send GET streams/catchups/1 to the backend.
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle();
        assertTrue(main.getChildFragmentManager().findFragmentById(R.id.nav_content) instanceof ChannelCatchupFragment);
        CatchupFragment programmes = (CatchupFragment) main.getChildFragmentManager().findFragmentById(R.id.data_content);
        assertTrue(Backend.get().requests().contains("GET streams/catchups/1"));
        // The dates menu shows the channel's catch-up days and the first day's programmes list.
        assertEquals(2, ((app.navigation.BaseMenuFragment) main.getChildFragmentManager().findFragmentById(R.id.nav_content))
                .getState().menus.getValue().size());
        // Any non-empty subset of the three known titles passes, so the check does not fix which
        // programmes the first day holds.
        List<String> titles = new ArrayList<>();
        for (Catchup catchup : programmes.adapter.getCurrentList()) titles.add(catchup.getTitle());
        assertTrue(titles.toString(), !titles.isEmpty()
                && List.of("News Hour", "Morning Briefing", "Business Today").containsAll(titles));
    }
}
