/*
 * Robolectric tests of installing a theme from the theme store and of Settings' Reset Theme, at a
 * 960dp by 540dp landscape configuration. Both actions end in a button that exits the process to
 * restart the app. restart() stands in a SecurityManager whose checkExit throws, catches that
 * exception, puts the old manager back and waits for a new MainActivity. install() is the starting
 * point of both tests, and the reset test restarts a second time. Colours are checked on the
 * primary colour resource of the main view's context and on the focused fill of a Settings row.
 */
package app.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainFragment;
import app.menu2.SettingsFragment;

import com.qvisiondeluxe.qd.R;
import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.dataprovider.models.ThemeManifest;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Host;
import testing.MainScreen;

/** The theme store's Install, the theme reaching the screens after the restart, and Settings' Reset Theme. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class ThemeTest {
    @After
    public void end() {
        Host.end();
    }

    /**
     * Focusing the entry's parent loads its page into data_content, and the fragment there is
     * returned.
     */
    private static Fragment open(MainFragment main, String entry) {
        ((View) Host.find(entry).getParent()).requestFocus();
        Host.settle();
        return main.getChildFragmentManager().findFragmentById(R.id.data_content);
    }

    /**
     * Clicks a button that restarts the app (restartApp exits the process), keeps the process, and
     * returns the main screen of the restarted app.
     */
    private static MainFragment restart(View button) {
        // Kept so the wait below can tell the restarted activity from this one.
        FragmentActivity before = (FragmentActivity) Host.top();
        // The previous manager, which may be null, is put back in the finally block whichever way
        // the click ends.
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets every other check pass, so exit is the only thing
            // refused while the click runs.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            button.performClick();
            // fail throws an AssertionError, not a SecurityException, so a click that never exits
            // escapes the catch and fails the test.
            fail("the app did not restart");
        } catch (SecurityException exit) {
            // the process would end here; the restart intent is already on its way
        } finally {
            System.setSecurityManager(none);
        }
        // The wait ends only when the top activity is a new MainActivity that shows "Featured".
        Host.until(() -> Host.top() != before && Host.top() instanceof MainActivity && Host.find("Featured") != null);
        Host.settle();
        // The activity's primary navigation fragment hosts the main fragment as its own primary
        // navigation child.
        Fragment host = ((FragmentActivity) Host.top()).getSupportFragmentManager().getPrimaryNavigationFragment();
        return (MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Installs the store's first theme ("Midnight") from its preview dialog. */
    private static MainFragment install() {
        MainFragment main = MainScreen.signIn();
        ThemesFragment themes = (ThemesFragment) open(main, "Theme Store");
        // The store must hold its two themes before the first row is clicked to open its preview.
        Host.until(() -> themes.adapter.getItemCount() == 2);
        themes.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.until(() -> Host.find("Midnight") != null && Host.find("Install") != null);
        return restart(Host.find("Install"));
    }

    /** Settings' "Reset Theme" row, as the screen shows it. */
    private static View resetRow(MainFragment main) {
        RecyclerView rows = ((SettingsFragment) open(main, "Settings")).getRecyclerView();
        // Row 0 is scrolled into view so that the "Reset Theme" text exists to be found.
        rows.scrollToPosition(0);
        Host.settle();
        return (View) Host.find("Reset Theme").getParent();
    }

    /** The fill of a list row's focused state (the shared item selector, built from the theme's button_focused). */
    private static int focusedFill(View row) {
        StateListDrawable states = (StateListDrawable) row.getBackground();
        // Picks the drawable the selector uses for the focused state. Layer 1 of it, and layer 1
        // of that layer, must be a GradientDrawable, or a cast here throws.
        LayerDrawable focused = (LayerDrawable) states.getStateDrawable(states.findStateDrawableIndex(new int[]{android.R.attr.state_focused}));
        return ((GradientDrawable) ((LayerDrawable) focused.getDrawable(1)).getDrawable(1)).getColor().getDefaultColor();
    }

    @Test
    public void aThemeFromTheStoreInstallsAndItsColoursReachTheScreensAfterTheRestart() {
        MainFragment main = install();
        ThemeManifest theme = ((SettingsFragment) open(main, "Settings")).getViewModel().settings.getTheme();
        assertEquals("Midnight", theme.getName());
        // After the restart, the primary resource and the focused fill both show the installed
        // theme's values.
        assertEquals(0xFF283593, main.requireView().getContext().getColor(R.color.primary));
        assertEquals(0xFF3949AB, focusedFill(resetRow(main)));
    }

    @Test
    public void resetThemeClearsTheInstalledThemeAndTheScreensGoBackToTheirOwnColours() {
        // Install first, then click Reset Theme, which restarts the app again through restart().
        MainFragment main = restart(resetRow(install()));
        assertNull(((SettingsFragment) open(main, "Settings")).getViewModel().settings.getTheme());
        // With no theme stored, both colours are back to the app's own values, which differ from
        // the installed theme's.
        assertEquals(0xFF1E3A5F, main.requireView().getContext().getColor(R.color.primary));
        assertEquals(0xFF1565C0, focusedFill(resetRow(main)));
    }
}
