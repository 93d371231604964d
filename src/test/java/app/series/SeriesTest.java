package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainFragment;
import app.menu3.MenuFragment;

import com.qvisiondeluxe.qd.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import series.SeriesFragment;
import testing.Host;
import testing.MainScreen;

/** TV shows and catch-up after a sync: the series categories, favourites, Back from the player, catch-up rows. */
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

    private static Fragment pane(MainFragment main, int id) {
        return main.getChildFragmentManager().findFragmentById(id);
    }

    private static void focus(String text) {
        ((View) Host.find(text).getParent()).requestFocus();
        Host.settle();
    }

    @Test
    public void tvShowsListsTheSeriesCategoriesAndACategorysShows() {
        MainFragment main = signInAndSync();
        ((View) Host.find("TV Shows").getParent()).performClick();
        Host.until(() -> Host.find("Comedy Series") != null);
        assertTrue(pane(main, R.id.nav_content) instanceof MenuFragment);
        assertNull(Host.find("Action"));
        focus("Comedy Series");
        RecyclerView grid = ((SeriesFragment) pane(main, R.id.data_content)).recyclerView();
        Host.until(() -> grid.getAdapter().getItemCount() == 1);
        System.out.println("RVH " + grid.getHeight() + " " + Host.texts());
        grid.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        Host.until(() -> Host.find("A start-up's staff try to survive their first year.") != null);
    }
}
