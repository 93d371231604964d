/*
 * Robolectric tests that sign in, run the sync, then drive the movie and TV show screens by
 * clicking and focusing views. They check which fragments fill the main screen's nav_content and
 * data_content panes, the item counts of their grids, the text shown, and the stream URL given to
 * the player. The movie test also calls the status coroutine itself and reads the MovieStatus
 * table back. Every check depends on the backend's catalogue: four movies (two in Drama) and two
 * shows.
 */
package app.media;

import static testing.MainScreen.rows;
import static testing.MainScreen.screen;
import static testing.MainScreen.pane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainFragment;
import app.series.details.SeriesDetailsFragment;
import app.series.episodes.EpisodesFragment;
import app.ui.theme.BaseMediaFragment;
import app.player2.PlayerImpl;

import com.welbera.androidiptv.player.movies.MoviePlayerFragment;
import com.welbera.androidiptv.player.series.SeriesPlayerFragment;

import player.movies.MovieViewModel;
import player.movies.UpdateMovieStatusCoroutineKt;
import moviecategories.MovieCategoriesFragment;

import com.qvisiondeluxe.qd.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Backend;
import testing.Host;
import testing.MainScreen;

/** Movies and TV shows after a sync: grids, details, seasons and episodes, the players. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class VodTest {
    /**
     * JUnit runs this after each test, whether it passed or failed, so the host is ended every
     * time.
     */
    @After
    public void end() {
        Host.end();
    }

    /**
     * Settling after the update lets the work the sync posted finish before any grid is read.
     */
    private static MainFragment signInAndSync() {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        Host.settle();
        return main;
    }

    @Test
    public void aMovieShowsItsDetailsAndPlaysInTheMoviePlayerWhichStoresItsStatus() throws InterruptedException {
        MainFragment main = signInAndSync();
        MoviesFragment movies = (MoviesFragment) MainScreen.open(main, "Movies");
        RecyclerView grid = movies.recyclerView();
        // Four movies in the whole catalogue, before any category is chosen.
        assertEquals(4, grid.getAdapter().getItemCount());
        ((View) Host.find("Movies").getParent()).performClick();
        // Clicking the Movies entry puts the movie categories in nav_content; the wait must end
        // before the pane check below.
        Host.until(() -> Host.find("Drama") != null);
        assertTrue(pane(main, R.id.nav_content) instanceof MovieCategoriesFragment);
        ((View) Host.find("Drama").getParent()).requestFocus();
        // The Drama category is only focused, not clicked; the data pane is read after settling,
        // and it then holds Drama's grid.
        Host.settle();
        MoviesFragment drama = (MoviesFragment) pane(main, R.id.data_content);
        // The category grid fills later than the pane switch, so the test waits for Drama's two
        // items instead of asserting at once.
        Host.until(() -> drama.recyclerView().getAdapter().getItemCount() == 2);
        // The reassignment makes the clicks below land on Drama's grid and not on the all-movies
        // grid.
        grid = drama.recyclerView();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.until(() -> Host.find("A box of old letters leads a teacher to her grandmother's past.") != null);
        assertNotNull(Host.find("Letters from June"));
        // Focusing the same item after its description shows is what brings up the Play action.
        grid.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        Host.until(() -> Host.find("Play") != null);
        ((View) Host.find("Play").getParent()).performClick();
        Host.settle();
        MoviePlayerFragment player = (MoviePlayerFragment) screen();
        // The expected URL is the qd.api.url system property plus movie/demo/demo1234/104.mp4, so
        // the first Drama title is movie 104.
        assertEquals(System.getProperty("qd.api.url") + "movie/demo/demo1234/104.mp4", ((PlayerImpl) player.mediaPlayer).mediaSource.url);
        MovieViewModel state = player.getPlaybackState();
        // Sets the status through the coroutine with 60_000 ms and "watching" instead of playing
        // the file, so the stored row must read 104,60000,watching.
        Backend.await(c -> UpdateMovieStatusCoroutineKt.updateMovieStatus(state, 60_000L, "watching", c));
        assertEquals("104,60000,watching", rows("SELECT movieId || ',' || position || ',' || status FROM MovieStatus"));
        ((FragmentActivity) Host.top()).getOnBackPressedDispatcher().onBackPressed();
        Host.settle();
        RecyclerView again = ((MoviesFragment) pane(main, R.id.data_content)).recyclerView();
        again.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        // With a stored watching status, the focused movie offers both Start Over and Continue
        // Watching.
        Host.until(() -> Host.find("Start Over") != null);
        assertNotNull(Host.find("Continue Watching"));
    }

    @Test
    public void aShowOpensItsSeasonsAndEpisodesAndAnEpisodePlaysInTheSeriesPlayer() {
        MainFragment main = signInAndSync();
        RecyclerView grid = ((BaseMediaFragment) MainScreen.open(main, "TV Shows")).recyclerView();
        // Two shows in the TV Shows grid.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Focusing position 1 must load that show's description; position 0 is the one clicked
        // next.
        grid.findViewHolderForAdapterPosition(1).itemView.requestFocus();
        Host.until(() -> Host.find("A small-town police chief faces a string of winter disappearances.") != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the first show puts its details in nav_content and its episodes in
        // data_content; the wait is on the first episode's title.
        Host.until(() -> Host.find("Office Hours - S01E01 - Pilot") != null);
        assertTrue(pane(main, R.id.nav_content) instanceof SeriesDetailsFragment);
        assertNotNull(Host.find("Season 1"));
        EpisodesFragment episodes = (EpisodesFragment) pane(main, R.id.data_content);
        episodes.recyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle();
        SeriesPlayerFragment player = (SeriesPlayerFragment) screen();
        // The player's media source is set after the screen switch, so the test waits for it
        // before reading the URL.
        Host.until(() -> ((PlayerImpl) player.mediaPlayer).mediaSource != null);
        assertEquals(System.getProperty("qd.api.url") + "series/demo/demo1234/20211.mkv",
                ((PlayerImpl) player.mediaPlayer).mediaSource.url);
    }
}
