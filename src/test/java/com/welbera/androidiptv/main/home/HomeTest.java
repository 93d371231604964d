/*
 * Robolectric tests of the home pane and of playback started from a home card, from Favourites and
 * from a guide reminder. Helpers read a row's cards from its HomeAdapter snapshot and read the URL
 * handed to the player. The expected live URL is built from the view model's repository, user and
 * server, so the asserts follow the app's own URL rule. The guide-based tests run an update and
 * the programme import before opening the Sports guide, and Host waits take the place of sleeps.
 */
package com.welbera.androidiptv.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Guide.choose;

import android.app.AlarmManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DataUtilsKt;
import app.main.MainFragment;
import app.main.MainViewModel;
import app.player2.PlayerImpl;
import app.ui.home.FavoritesFragment;
import app.ui.home2.HomeAdapter;

import com.qvisiondeluxe.qd.R;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.Program;
import com.welbera.dataprovider.models.SectionItem;
import com.welbera.dataprovider.models.SeriesResult;
import com.welbera.epg.EPGViewer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rows.RowViewHolder;
import testing.Backend;
import testing.Guide;
import testing.Host;
import testing.MainScreen;

/** The home rows and their cards, and a channel played from a home card, the Favourites screen and a reminder. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void end() {
        Host.end();
    }

    /** The holder of the home row at this position, laid out. */
    private static RowViewHolder row(MainFragment main, int position) {
        // Scrolls and settles first because rows off screen have no holder; the cast fails if the
        // position holds another holder type.
        RecyclerView rows = main.getChildFragmentManager().findFragmentById(R.id.data_content).requireView().findViewById(R.id.rv_media);
        rows.scrollToPosition(position);
        Host.settle();
        return (RowViewHolder) rows.findViewHolderForAdapterPosition(position);
    }

    private static List<String> cards(RowViewHolder row) {
        HomeAdapter items = (HomeAdapter) ((RecyclerView) row.getBinding().posterView).getAdapter();
        // Reads the adapter's snapshot rather than the bound views, so cards beyond the screen
        // edge are still listed. Each item is named by its type, and anything that is not a
        // section, channel or movie is cast to SeriesResult.
        return items.snapshot().getItems().stream().map(item -> item instanceof SectionItem ? ((SectionItem) item).getTitle()
                : item instanceof ChannelResult ? ((ChannelResult) item).getName()
                : item instanceof MovieResult ? ((MovieResult) item).getName() : ((SeriesResult) item).getName())
                .collect(Collectors.toList());
    }

    private static String playing(MainFragment main) {
        // The URL of the media source last given to PlayerImpl. It throws while mediaSource is
        // null, so callers wait for it first.
        return ((PlayerImpl) main.mediaPlayer).mediaSource.url;
    }

    private static String liveUrl(MainViewModel vm, int streamId) throws InterruptedException {
        // Backend.await blocks on the suspending repository lookup. The URL is then built with the
        // same user, server and "ts" extension the app uses.
        ChannelResult channel = Backend.await(c -> vm.getChannelRepository().getChannelResult(streamId, c));
        return channel.buildLiveUrl(vm.getUser(), vm.getServer(), "ts");
    }

    /** Updates, imports the guide and opens the menu of Arena Sports 2's "Tennis Weekly" in the guide. */
    private static EPGViewer guideMenu(MainFragment main) {
        MainScreen.update(main);
        Guide.importProgrammes();
        EPGViewer epg = Guide.open(main, "Sports");
        Guide.openMenu(epg, 1, "Tennis Weekly");
        return epg;
    }

    @Test
    public void eachHomeRowListsItsSectionsCards() {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        // Row 0 is Featured; rows 4 to 6 are News, Action Movies and Drama Series, the same order
        // the main screen test checks.
        assertEquals(List.of("Eagles vs Lions", "The Last Convoy", "Northern Lights", "Get VLC"), cards(row(main, 0)));
        assertEquals(List.of("Metro News 24", "Capital World News"), cards(row(main, 4)));
        assertEquals(List.of("Iron Harbor", "The Last Convoy"), cards(row(main, 5)));
        assertEquals(List.of("Northern Lights"), cards(row(main, 6)));
        // Row 0 is read again after scrolling down, so its holder has been rebound and must still
        // list the same cards.
        assertEquals(List.of("Eagles vs Lions", "The Last Convoy", "Northern Lights", "Get VLC"), cards(row(main, 0)));
    }

    @Test
    public void aHomeLiveCardPlaysItsChannelAndTheLiveControlsShowItAndTheClock() throws Exception {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        ((RecyclerView) row(main, 0).getBinding().posterView).findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.until(() -> ((PlayerImpl) main.mediaPlayer).mediaSource != null);
        MainViewModel vm = main.getViewModel();
        // Stream id 3 is Arena Sports 1 with number 3, as the next two asserts confirm.
        assertEquals(liveUrl(vm, 3), playing(main));
        assertEquals("Arena Sports 1", main.getPlayerView().getChannelName());
        assertEquals("3", main.getPlayerView().getChannelNumber());
        // The clock may be read up to two seconds after the moment it shows. Both formatted values
        // are accepted, so a minute rolling over between the two reads does not fail the test.
        long before = System.currentTimeMillis() - 2_000;
        Host.until(() -> main.getPlayerView().getCurrentTime() != null);
        String clock = main.getPlayerView().getCurrentTime();
        assertTrue(clock, clock.equals(DataUtilsKt.formatDate(before, vm.getServerUrl()))
                || clock.equals(DataUtilsKt.formatDate(System.currentTimeMillis(), vm.getServerUrl())));
        // The player overlay and the main screen's time text must show the same string.
        assertEquals(clock, main.getBinding3().txtTime.getText().toString());
    }

    @Test
    public void aFavouritesLiveItemPlaysItsChannel() throws Exception {
        MainFragment main = MainScreen.signIn();
        guideMenu(main);
        choose("Add to Favourites");
        // The query joins the favourite's type, reference and removed columns with commas: live,
        // stream 4, not removed.
        assertEquals("live,4,0", MainScreen.rows("SELECT type || ',' || reference || ',' || removed FROM Favorite"));
        ((FragmentActivity) Host.top()).getOnBackPressedDispatcher().onBackPressed();
        Host.settle();
        FavoritesFragment favourites = (FavoritesFragment) MainScreen.open(main, "Favourites");
        // Favourites load asynchronously; the test waits for exactly one item.
        Host.until(() -> favourites.adapter.getItemCount() == 1);
        assertEquals("live", favourites.adapter.items.get(0).getType());
        assertEquals(4, favourites.adapter.items.get(0).getContentId());
        favourites.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.until(() -> ((PlayerImpl) main.mediaPlayer).mediaSource != null);
        assertEquals(liveUrl(main.getViewModel(), 4), playing(main));
    }

    @Test
    public void theRemindersGoToPlaysItsChannelWithTheProgrammeTimes() throws Exception {
        MainFragment main = MainScreen.signIn();
        EPGViewer epg = guideMenu(main);
        choose("Set Reminder");
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        Host.until(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        // Fires the reminder's PendingIntent by hand, since Robolectric does not advance the alarm
        // clock.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        Host.until(() -> Host.find("Go to Arena Sports 2") != null);
        Host.find("Go to Arena Sports 2").performClick();
        Host.until(() -> ((PlayerImpl) main.mediaPlayer).mediaSource != null);
        MainViewModel vm = main.getViewModel();
        assertEquals(liveUrl(vm, 4), playing(main));
        // The programme is found on guide channel index 1 by the position of its title in that
        // channel's title list.
        Program now = epg.getChannel(1).getPrograms().get(Guide.titles(epg, 1).indexOf("Basketball: Comets vs Giants"));
        Host.until(() -> now.getTitle().equals(main.getPlayerView().getProgramTitle()));
        assertEquals(DataUtilsKt.formatDate(now.getStartTimestamp(), vm.getServerUrl()), main.getPlayerView().getProgramStartTime());
        assertEquals(DataUtilsKt.formatDate(now.getStopTimestamp(), vm.getServerUrl()), main.getPlayerView().getProgramEndTime());
        // Progress is a percentage strictly between 0 and 100 because the programme is running
        // now.
        assertTrue(main.getPlayerView().getProgramProgress() > 0 && main.getPlayerView().getProgramProgress() < 100);
    }
}
