/*
 * Robolectric tests for TV shows and catch-up after sign-in and sync. They cover the series
 * categories menu and a category's grid, adding a show to favourites, coming back from the series
 * player, and the catch-up programme rows. They drive the UI through Host and the main screen's
 * two panes. Results are read from view text, adapters, the Favorite table through
 * WorkersTest.rows, and the backend's request log.
 */
package app.series;

import static testing.MainScreen.pane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.catchup.CatchupAdapter;
import app.catchup.CatchupFragment;
import app.channels.ChannelGridFragment;
import app.di.AppComponentImpl;
import app.main.MainFragment;
import app.menu3.MenuFragment;
import app.series.episodes.EpisodesFragment;
import app.ui.theme.BaseMediaFragment;

import com.qvisiondeluxe.qd.R;
import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.models.Catchup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import series.SeriesFragment;
import testing.Backend;
import testing.Host;
import testing.MainScreen;
import workers.WorkersTest;

/** TV shows and catch-up after a sync: the series categories, favourites, Back from the player, the catch-up rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SeriesTest {
    @After
    public void end() {
        Host.end();
    }

    private static MainFragment signInAndSync() {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        Host.settle();
        return main;
    }

    @Test
    public void tvShowsListsTheSeriesCategoriesAndACategorysShows() {
        MainFragment main = signInAndSync();
        ((View) Host.find("TV Shows").getParent()).performClick();
        // TV Shows puts a MenuFragment of series categories in nav_content, and the movie category
        // Action must not be among them.
        Host.until(() -> Host.find("Comedy Series") != null);
        assertTrue(pane(main, R.id.nav_content) instanceof MenuFragment);
        assertNotNull(Host.find("Drama Series"));
        assertNull(Host.find("Action"));
        RecyclerView grid = ((SeriesFragment) MainScreen.open(main, "Comedy Series")).recyclerView();
        // The Comedy Series grid holds a single show.
        Host.until(() -> grid.getAdapter().getItemCount() == 1);
        // The first show's info loads with the list, before any focus.
        Host.until(() -> Host.find("A start-up's staff try to survive their first year.") != null);
    }

    @Test
    public void aShowAddedToFavouritesIsStored() {
        MainFragment main = signInAndSync();
        RecyclerView grid = ((BaseMediaFragment) MainScreen.open(main, "TV Shows")).recyclerView();
        Host.until(() -> grid.getAdapter().getItemCount() == 2);
        // A long press on the first show opens its menu of actions.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Host.until(() -> Host.find("Add to Favourites") != null);
        ((View) Host.find("Add to Favourites").getParent()).performClick();
        Host.settle();
        // The database is reached through the application's component so the stored row can be
        // queried directly.
        AppComponentImpl app = (AppComponentImpl) ((IPTVApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        // The one Favorite row must be type series with reference 202, the id of the first show in
        // the grid.
        assertEquals("series,202", WorkersTest.rows(app.database.get(), "SELECT type || ',' || reference FROM Favorite"));
    }

    @Test
    public void theEpisodesShowAgainAfterBackFromTheSeriesPlayer() {
        MainFragment main = signInAndSync();
        RecyclerView grid = ((BaseMediaFragment) MainScreen.open(main, "TV Shows")).recyclerView();
        // The first show is focused and settled before it is clicked, as in normal use.
        grid.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        Host.settle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.until(() -> Host.find("Office Hours - S01E01 - Pilot") != null);
        ((EpisodesFragment) pane(main, R.id.data_content)).recyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle();
        ((FragmentActivity) Host.top()).getOnBackPressedDispatcher().onBackPressed();
        // After Back the first episode's title must show again.
        Host.until(() -> Host.find("Office Hours - S01E01 - Pilot") != null);
        // The episodes must not be fetched again with an episodes/-1 request; on failure the
        // message prints the whole request log.
        assertFalse(Backend.get().requests().toString(), Backend.get().requests().toString().contains("episodes/-1"));
    }

    @Test
    public void catchupRowsShowTheirProgrammesTitleAndTime() {
        MainFragment main = signInAndSync();
        RecyclerView channels = ((ChannelGridFragment) MainScreen.open(main, "Catchup TV")).getRecyclerView();
        Host.until(() -> channels.getAdapter().getItemCount() == 2);
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle();
        CatchupFragment programmes = (CatchupFragment) pane(main, R.id.data_content);
        RecyclerView list = programmes.getRecyclerView();
        // The first programme in the adapter is compared with the first bound row.
        Catchup first = programmes.adapter.getCurrentList().get(0);
        CatchupAdapter.CatchupViewHolder row = (CatchupAdapter.CatchupViewHolder) list.findViewHolderForAdapterPosition(0);
        assertTrue(row.binding.txtLine1.isShown());
        assertEquals(first.getTitle(), row.binding.txtLine1.getText().toString());
        // The second text line must be a start and end time in HH:MM - HH:MM form, such as 09:00 -
        // 10:00.
        assertTrue(row.binding.txtLine2.getText().toString().matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
    }
}
