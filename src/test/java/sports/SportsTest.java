/*
 * Robolectric test of the sports guide after sign-in and sync. Focusing an event category fills
 * data_content with one row per date, each row holding its own nested list of that day's matches.
 * A long press on a match lists the channels it is on, so one can be chosen and played. Row titles
 * are computed from today's date, so the backend's events are expected at fixed day offsets: 0, 1
 * and 3 for Football, and 0 for Basketball.
 */
package sports;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.MainFragment;
import app.main.MainViewModel;
import app.navigation.sports.GuideRowAdapter;
import app.player2.PlayerImpl;

import com.qvisiondeluxe.qd.R;
import com.welbera.dataprovider.models.SportsEvent;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Host;
import testing.MainScreen;

/** The sports guide: the focused event category's events by date, and playing an event's channel. */
@RunWith(RobolectricTestRunner.class)
public class SportsTest {
    @After
    public void end() {
        Host.end();
    }

    /**
     * Today plus offset days, formatted as a two-digit day, a two-digit month and a four-digit
     * year joined by hyphens, the form the row titles use.
     */
    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** The date row at this position, scrolled into view: its title and the matches it shows. */
    private static List<String> row(RecyclerView rows, int position) {
        // RecyclerView binds only the rows on screen, and findViewHolderForAdapterPosition gives
        // null for an unbound position, so the row is scrolled to and waited on.
        rows.scrollToPosition(position);
        Host.until(() -> rows.findViewHolderForAdapterPosition(position) != null);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // Each date row has its own nested list whose adapter fills separately, so the wait below
        // covers it.
        GuideRowAdapter events = (GuideRowAdapter) ((RecyclerView) row.findViewById(R.id.row_content)).getAdapter();
        Host.until(() -> events.getItemCount() > 0);
        // The result is the row title followed by one "A vs B" string per event, in adapter order.
        List<String> shown = new ArrayList<>(List.of(((TextView) row.findViewById(R.id.txt_row_title)).getText().toString()));
        for (SportsEvent event : events.getCurrentList()) shown.add(event.getTeamA().getName() + " vs " + event.getTeamB().getName());
        return shown;
    }

    /**
     * The category is focused, not clicked, through the parent of its label; focus alone switches
     * the rows shown.
     */
    private static void focus(String category) {
        Host.until(() -> Host.find(category) != null);
        ((View) Host.find(category).getParent()).requestFocus();
        Host.settle();
    }

    @Test
    public void theFocusedCategorysEventsShowInDateRowsAndAnEventsChannelPlays() {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        ((View) Host.find("Sports Guide").getParent()).performClick();
        Host.settle();
        focus("Football");
        SportsFragment sports = (SportsFragment) main.getChildFragmentManager().findFragmentById(R.id.data_content);
        RecyclerView rows = sports.requireView().findViewById(R.id.rv_content);
        // Football has three date rows: today, tomorrow and three days on.
        Host.until(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(List.of(day(0), "Eagles vs Lions"), row(rows, 0));
        assertEquals(List.of(day(1), "Rivers vs Harbor"), row(rows, 1));
        assertEquals(List.of(day(3), "Eagles vs Rivers"), row(rows, 2));

        // Focusing the cup semi-final shows its details; it is on both sports channels, and a long
        // press opens their menu.
        RecyclerView semiFinal = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.row_content);
        // The nested list of the third row must be bound before its first event can be focused.
        Host.until(() -> semiFinal.findViewHolderForAdapterPosition(0) != null);
        View event = semiFinal.findViewHolderForAdapterPosition(0).itemView;
        event.requestFocus();
        Host.settle();
        assertEquals("Eagles vs Rivers", ((TextView) sports.requireView().findViewById(R.id.txt_title)).getText().toString());
        // Arena Sports 2 is not visible before the long press, so finding it afterwards shows that
        // the channel menu opened.
        assertEquals(null, Host.find("Arena Sports 2"));
        event.performLongClick();
        Host.until(() -> Host.find("Arena Sports 1") != null && Host.find("Arena Sports 2") != null);
        ((View) Host.find("Arena Sports 2").getParent()).performClick();
        Host.settle();
        MainViewModel vm = main.getViewModel();
        // Choosing Arena Sports 2 queues channel 4 alone and plays its live stream from the
        // server's base URL.
        assertEquals(List.of(4), vm.playbackQueue.getValue().playlist);
        assertEquals(vm.getServer().getBaseUrl() + "live/demo/demo1234/4.ts", ((PlayerImpl) main.mediaPlayer).mediaSource.url);

        focus("Basketball");
        // Basketball replaces the rows with a single date row.
        Host.until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(List.of(day(0), "Comets vs Giants"), row(rows, 0));
    }
}
