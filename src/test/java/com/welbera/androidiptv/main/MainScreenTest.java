/*
 * Robolectric tests that sign in through MainScreen and then drive the main fragment as a user
 * would. They read the menu labels and the home rows, move focus and clicks across menu entries to
 * check which fragment fills the data and navigation panes, and click the option buttons in
 * rv_options by adapter position. Host finds views by their visible text, waits with settle and
 * until, and gives the top activity, whose back dispatcher each test uses to leave a screen.
 */
package com.welbera.androidiptv.main;

import static testing.MainScreen.pane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ChannelGridFragment;
import app.chat.ChatFragment;
import app.guide.GuideFragment;
import app.main.MainFragment;
import app.main.PlayerMode;
import app.media.MoviesFragment;
import app.menu2.SettingsFragment;
import app.recordings.RecordingsFragment;
import app.themes.ThemesFragment;
import app.ui.home.FavoritesFragment;
import app.ui.list.AppListFragment;
import app.ui.search.SearchFragment;

import com.qvisiondeluxe.qd.R;
import com.welbera.androidiptv.main.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import livecategories.LiveCategoriesFragment;
import moviecategories.MovieCategoriesFragment;

import com.welbera.androidiptv.multiscreen.MultiscreenFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import series.SeriesFragment;
import sports.SportsFragment;
import testing.Host;
import testing.MainScreen;

/** The main screen after sign-in: the menu, the home rows from the server's sections, the panes, the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Menu labels in on-screen order. The focus test pairs each index with the fragment class at
     * the same index in its panes array, so both arrays must keep the same length and order.
     */
    private static final String[] MENU = {"Search", "Home", "Live TV", "Favourites", "Catchup TV", "Recording",
            "Sports Guide", "Movies", "TV Shows", "Appstore", "Theme Store", "Settings"};

    /**
     * Runs after every test, pass or fail, so whatever Host.end tears down is not carried into the
     * next test.
     */
    @After
    public void end() {
        Host.end();
    }

    private static MainFragment signIn() {
        return MainScreen.signIn();
    }

    @Test
    public void afterSignInTheMenuAndTheEnabledHomeRowsShow() {
        MainFragment main = signIn();
        // Each label must be found by its visible text; on failure the message lists every text
        // Host currently sees.
        for (String entry : MENU) assertNotNull(entry + " in " + Host.texts(), Host.find(entry));
        assertTrue(pane(main, R.id.data_content) instanceof HomeFragment);
        RecyclerView rows = pane(main, R.id.data_content).requireView().findViewById(R.id.rv_media);
        List<String> seen = new ArrayList<>();
        // RecyclerView only binds holders near the visible area, so each row is scrolled to and
        // settled before its holder is read; without the scroll, findViewHolderForAdapterPosition
        // returns null for rows off screen.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            Host.settle();
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            seen.add(((android.widget.TextView) holder.itemView.findViewById(R.id.txt_row_title)).getText().toString());
        }
        // The list is compared exactly, so an extra, missing or reordered row fails the test.
        assertEquals(List.of("Featured", "Continue Watching", "Recently Added Movies", "Recently Added Shows", "News",
                "Action Movies", "Drama Series"), seen);
    }

    @Test
    public void focusingAMenuEntryOpensItsPaneAndClickingATwoPaneEntryOpensItsCategories() {
        MainFragment main = signIn();
        Class<?>[] panes = {SearchFragment.class, HomeFragment.class, GuideFragment.class, FavoritesFragment.class,
                ChannelGridFragment.class, RecordingsFragment.class, SportsFragment.class, MoviesFragment.class,
                SeriesFragment.class, AppListFragment.class, ThemesFragment.class, SettingsFragment.class};
        // Walks from the last entry to the first. Each step focuses the label's parent view and
        // expects the fragment at panes[i] in data_content.
        for (int i = MENU.length - 1; i >= 0; i--) {
            View entry = (View) Host.find(MENU[i]).getParent();
            entry.requestFocus();
            Host.settle();
            assertTrue(MENU[i] + " opened " + pane(main, R.id.data_content),
                    panes[i].isInstance(pane(main, R.id.data_content)));
        }
        ((View) Host.find("Live TV").getParent()).performClick();
        Host.settle();
        assertTrue(pane(main, R.id.nav_content) instanceof LiveCategoriesFragment);
        assertTrue(pane(main, R.id.data_content) instanceof GuideFragment);
        // Waits until the category list has rendered a Favourites label somewhere in its view
        // tree.
        Host.until(() -> shows(pane(main, R.id.nav_content).requireView(), "Favourites"));
        ((FragmentActivity) Host.top()).getOnBackPressedDispatcher().onBackPressed();
        Host.settle();
        assertNotNull(Host.texts().toString(), Host.find("Movies"));
        ((View) Host.find("Movies").getParent()).performClick();
        Host.settle();
        assertTrue(pane(main, R.id.nav_content) instanceof MovieCategoriesFragment);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly.
     * It returns false for an empty group or a leaf that is not a TextView.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theUpdateFullscreenMessagesAndMultiscreenOptionsRun() {
        MainFragment main = signIn();
        RecyclerView options = main.requireView().findViewById(R.id.rv_options);
        // Options are addressed by adapter position: 0 update, 1 chat, 2 exit, 3 multiscreen, 4
        // fullscreen, as the asserts after each click show.
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle();
        // The start toast is there after one settle; the success toast arrives later and is polled
        // with until.
        assertTrue(ShadowToast.showedToast("Update Started"));
        Host.until(() -> ShadowToast.showedToast("Data updated successfully"));
        options.findViewHolderForAdapterPosition(4).itemView.performClick();
        Host.settle();
        assertEquals(PlayerMode.FULLSCREEN, main.getViewModel().playerMode.getValue());
        ((FragmentActivity) Host.top()).getOnBackPressedDispatcher().onBackPressed();
        Host.settle();
        assertEquals(PlayerMode.PREVIEW, main.getViewModel().playerMode.getValue());
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.settle();
        assertTrue(main.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChatFragment));
        options.findViewHolderForAdapterPosition(3).itemView.performClick();
        Host.settle();
        // Multiscreen is looked for under the activity's primary navigation fragment, not among
        // main's children.
        Fragment host = ((FragmentActivity) Host.top()).getSupportFragmentManager().getPrimaryNavigationFragment();
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MultiscreenFragment);
    }

    /** The colour a background fills with: a colour, or a shape's colour inside an inset. */
    private static int fill(Drawable background) {
        // Unwraps wrappers such as an inset recursively until it reaches a colour source. Any
        // other drawable type fails the cast to ColorDrawable.
        if (background instanceof DrawableWrapper) return fill(((DrawableWrapper) background).getDrawable());
        if (background instanceof GradientDrawable) return ((GradientDrawable) background).getColor().getDefaultColor();
        return ((ColorDrawable) background).getColor();
    }

    @Test
    public void theExitOptionAsksFirstAndExitFinishes() {
        MainFragment main = signIn();
        RecyclerView options = main.requireView().findViewById(R.id.rv_options);
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The dialog appears after an asynchronous step, so until polls for its message.
        Host.until(() -> Host.find("Are you sure, do you want to exit?") != null);
        // The title reads against the dialog window's background.
        View window = Host.find("Are you sure, do you want to exit?").getRootView();
        int behind = fill(window.getBackground());
        int title = ((TextView) window.findViewById(R.id.title)).getCurrentTextColor();
        assertTrue(Integer.toHexString(title) + " on " + Integer.toHexString(behind),
                Math.abs(Color.luminance(title) - Color.luminance(behind | 0xFF000000)) > 0.5f);
        Host.find("Cancel").performClick();
        Host.settle();
        assertNull(Host.find("Are you sure, do you want to exit?"));
        // Cancel closes the dialog without finishing the activity.
        assertTrue(!Host.top().isFinishing());
        // The same option is clicked again to reopen the dialog, this time confirming with Exit.
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        Host.until(() -> Host.find("Exit") != null);
        Host.find("Exit").performClick();
        Host.settle();
        assertTrue(Host.top().isFinishing());
    }
}
