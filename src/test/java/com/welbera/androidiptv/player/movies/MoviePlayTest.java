/*
 * Robolectric tests, in a landscape 960 by 540 dp configuration, of a movie opened from the Movies
 * grid. openMovieMenu signs in, updates, focuses then clicks Movies, focuses the Drama category,
 * waits for the two-item grid and focuses its first poster until the movie menu offers Watch
 * Trailer. Each test then clicks one menu entry. Play is checked through the backend's request log
 * and the MovieStatus table, resume through a status written directly and the player's position,
 * and the trailer through the popup fragment's videoId.
 */
package com.welbera.androidiptv.player.movies;

import static testing.MainScreen.rows;
import static testing.MainScreen.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponentImpl;
import app.dialog.TrailerPopupFragment;
import app.main.MainFragment;
import app.media.MoviesFragment;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.local.DPDatabase;

import com.qvisiondeluxe.qd.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import player.movies.MovieViewModel;
import player.movies.UpdateMovieStatusCoroutineKt;

import testing.Backend;
import testing.Host;
import testing.MainScreen;
import workers.WorkersTest;

/** A movie from the movies grid: it plays, stores its watch status, resumes there, and shows its trailer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class MoviePlayTest {
    @After
    public void end() {
        Host.end();
    }

    /** Signs in, runs Update and opens the movie menu of "Letters from June" (104) in the Drama category. */
    private static MainFragment openMovieMenu() {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        Host.settle();
        ((View) Host.find("Movies").getParent()).requestFocus();
        Host.settle();
        ((View) Host.find("Movies").getParent()).performClick();
        Host.until(() -> Host.find("Drama") != null);
        ((View) Host.find("Drama").getParent()).requestFocus();
        Host.settle();
        RecyclerView grid = ((MoviesFragment) main.getChildFragmentManager().findFragmentById(R.id.data_content)).recyclerView();
        // Drama holds two movies in the test data; position 0 is the one whose menu the test
        // opens.
        Host.until(() -> grid.getAdapter().getItemCount() == 2);
        grid.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        Host.until(() -> Host.find("Watch Trailer") != null);
        return main;
    }

    @Test
    public void aMoviePlaysItsStreamAndStoresItsWatchStatus() {
        openMovieMenu();
        ((View) Host.find("Play").getParent()).performClick();
        // The logged request shows that the player fetched movie 104's file from the backend.
        Host.until(() -> Backend.get().requests().contains("GET movie/demo/demo1234/104.mp4"));
        // rows returns the query result as text; polling until it reads watching confirms the
        // status was stored.
        Host.until(() -> rows("SELECT status FROM MovieStatus WHERE movieId = 104").equals("watching"));
    }

    @Test
    public void continueWatchingStartsAtTheStoredPosition() throws InterruptedException {
        MainFragment main = openMovieMenu();
        ((View) Host.find("Play").getParent()).performClick();
        Host.settle();
        // The player's view model is kept so a status can be written against it after leaving the
        // player.
        MovieViewModel state = ((MoviePlayerFragment) screen()).getPlaybackState();
        ((FragmentActivity) Host.top()).getOnBackPressedDispatcher().onBackPressed();
        Host.settle();
        // Writes a watching status at 3,600,000 ms, one hour, as if playback had stopped there.
        Backend.await(c -> UpdateMovieStatusCoroutineKt.updateMovieStatus(state, 3_600_000L, "watching", c));
        Host.settle();
        RecyclerView grid = ((MoviesFragment) main.getChildFragmentManager().findFragmentById(R.id.data_content)).recyclerView();
        // Refocusing the poster rebuilds its menu, which now offers Continue Watching.
        grid.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        Host.until(() -> Host.find("Continue Watching") != null);
        ((View) Host.find("Continue Watching").getParent()).performClick();
        Host.settle();
        MoviePlayerFragment player = (MoviePlayerFragment) screen();
        Host.until(() -> player.mediaPlayer.isPlaying());
        long position = player.mediaPlayer.getCurrentPosition();
        // The position must fall in the minute after one hour, from 3,600,000 up to 3,660,000 ms,
        // which allows playback to move on between start and read.
        assertTrue("at " + position, position >= 3_600_000L && position < 3_660_000L);
    }

    @Test
    public void watchTrailerOpensThePopupOnTheMoviesTrailerId() {
        MainFragment main = openMovieMenu();
        ((View) Host.find("Watch Trailer").getParent()).performClick();
        Fragment movies = main.getChildFragmentManager().findFragmentById(R.id.data_content);
        // The popup is a child of the movies pane, not of main, and it appears asynchronously.
        Host.until(() -> movies.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TrailerPopupFragment));
        Host.settle();
        TrailerPopupFragment popup = (TrailerPopupFragment) movies.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrailerPopupFragment).findFirst().get();
        assertEquals("trailer0104", popup.videoId);
        assertTrue(popup.requireView().isShown());
    }
}
