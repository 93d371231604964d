/*
 * Robolectric tests of live TV in the guide. Each test signs in and updates through the shared
 * helpers, opens a category's EPG view, and drives it by setting its selection fields before a
 * click or by opening a programme's menu. It then checks the view model's playback queue, the
 * player's source URL, rows read back with SQL, and the next scheduled alarm. Host.end runs after
 * every test.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Guide.choose;
import static testing.Guide.openMenu;
import static testing.Guide.titles;
import static testing.MainScreen.db;

import android.app.AlarmManager;

import androidx.fragment.app.FragmentActivity;

import app.channels.ChannelGridFragment;
import app.main.MainFragment;
import app.main.MainViewModel;
import app.main.PlayingMedia;
import app.player2.PlayerImpl;

import com.welbera.dataprovider.models.Program;
import com.welbera.epg.EPGViewer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.Guide;
import testing.Host;
import testing.MainScreen;
import workers.WorkersTest;

/** Live TV after a sync: the guide of a category, playing a channel, and its menu (the favourites screen is HomeTest's). */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    @After
    public void end() {
        Host.end();
    }

    /**
     * Returns the main screen after sign-in and update, with the guide's programmes imported; the
     * programme-title asserts below need that import, while the catchup test calls the two
     * MainScreen steps itself and skips it.
     */
    private static MainFragment signInAndSync() {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        Guide.importProgrammes();
        return main;
    }

    @Test
    public void theGuideListsTheCategorysChannelsWithProgrammesAndAClickPlaysOneInThePreview() {
        MainFragment main = signInAndSync();
        EPGViewer epg = Guide.open(main, "Sports");
        // The Sports category holds two channels in this order, and the later tests rely on index
        // 0 and index 1.
        assertEquals(2, epg.channelCount());
        assertEquals("Arena Sports 1", epg.getChannel(0).getName());
        assertEquals("Arena Sports 2", epg.getChannel(1).getName());
        assertTrue(titles(epg, 0).contains("Match Review"));
        assertTrue(titles(epg, 1).contains("Tennis Weekly"));

        // A selectedProgram of -1 makes the click play the channel at index 1 itself, not one of
        // its programmes. The queue then holds the category's stream ids 3 and 4, and position 1
        // points at id 4.
        epg.selectedChannel = 1;
        epg.selectedProgram = -1;
        epg.performClick();
        Host.settle();
        MainViewModel vm = main.getViewModel();
        PlayingMedia queue = vm.playbackQueue.getValue();
        assertEquals(List.of(3, 4), queue.playlist);
        assertEquals(1, queue.position);
        PlayerImpl player = (PlayerImpl) main.mediaPlayer;
        // The expected URL comes from buildLiveUrl with the same user, server and "ts" extension,
        // so no URL layout is written into the test.
        assertEquals(epg.getChannel(1).buildLiveUrl(vm.getUser(), vm.getServer(), "ts"), player.mediaSource.url);
    }

    @Test
    public void theProgrammeMenuSetsAReminder() throws Exception {
        MainFragment main = signInAndSync();
        EPGViewer epg = Guide.open(main, "Sports");
        openMenu(epg, 0, "Match Review");
        // This is read right after the menu opens on "Match Review", before choosing an entry, so
        // it names the programme the reminder is set for.
        Program programme = epg.getSelectedProgram();
        choose("Set Reminder");
        assertTrue(ShadowToast.showedToast("Reminder set successfully"));
        // The reminder row arrives later than the toast, so the test waits for it. In the joined
        // row, 3 is the first channel's id and the trailing 1 is the result of (startTimestamp =
        // ?), meaning the stored start equals the programme's.
        Host.until(() -> !WorkersTest.rows(db(), "SELECT title FROM Reminder").isEmpty());
        assertEquals("Match Review,3,Arena Sports 1,1", WorkersTest.rows(db(),
                "SELECT title || ',' || channelId || ',' || channelTitle || ',' || (startTimestamp = ?) FROM Reminder",
                programme.getStartTimestamp()));
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        Host.until(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        // The alarm is due five minutes before the start, that is 300,000 ms earlier than
        // getStartTimestamp.
        assertEquals(programme.getStartTimestamp() - TimeUnit.MINUTES.toMillis(5),
                shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void theGuideKeepsTheSportsChannelsAfterAFavouriteIsAddedAndRemoved() {
        MainFragment main = signInAndSync();
        EPGViewer epg = Guide.open(main, "Sports");
        openMenu(epg, 1, "Tennis Weekly");
        choose("Add to Favourites");
        // The wait covers the channel being rebuilt as null while the list reloads, and the
        // favourite flag showing up on it.
        Host.until(() -> epg.getChannel(1) != null && epg.getChannel(1).isFavorite());
        openMenu(epg, 1, "Tennis Weekly");
        choose("Remove Favourite");
        // Removing keeps a Favorite row of type live for reference 4, the second Sports channel's
        // stream id, with removed set to 1, instead of deleting it.
        Host.until(() -> "live,4,1".equals(WorkersTest.rows(db(), "SELECT type || ',' || reference || ',' || removed FROM Favorite")));
        Host.until(() -> epg.getChannel(1) != null && !epg.getChannel(1).isFavorite());
        Host.settle();
        // After the add and the removal, the guide must still list both Sports channels in their
        // first order.
        assertEquals(2, epg.channelCount());
        assertEquals("Arena Sports 1", epg.getChannel(0).getName());
        assertEquals("Arena Sports 2", epg.getChannel(1).getName());
    }

    @Test
    public void catchupFromTheHomeMenuListsItsChannelsAfterALiveCategoryWasPicked() {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        Guide.open(main, "News");
        ((FragmentActivity) Host.top()).getOnBackPressedDispatcher().onBackPressed();
        Host.settle();
        ChannelGridFragment catchup = (ChannelGridFragment) MainScreen.open(main, "Catchup TV");
        // Catchup must reach two items even though a live category was picked first.
        Host.until(() -> catchup.recyclerView().getAdapter().getItemCount() == 2);
    }
}
