package app.guide;

import static testing.MainScreen.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.work.ListenableWorker;

import app.di.AppComponentImpl;
import app.main.MainFragment;
import app.main.MainViewModel;
import app.main.PlayingMedia;
import app.player2.PlayerImpl;
import app.ui.home.FavoritesFragment;

import com.qvisiondeluxe.qd.R;
import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.workmanager.SyncWorker;
import com.welbera.dataprovider.local.DPDatabase;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;
import com.welbera.epg.EPGViewer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import testing.Host;
import testing.MainScreen;
import workers.WorkersTest;

/** Live TV after a sync: the guide of a category, playing a channel, its menu, and the favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    @After
    public void end() {
        Host.end();
    }

    private static MainFragment signInAndSync() {
        MainFragment main = MainScreen.update(MainScreen.signIn());
        try {
            assertEquals(ListenableWorker.Result.success(), WorkersTest.run(
                    (IPTVApplication) RuntimeEnvironment.getApplication(), SyncWorker.class.getName()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return main;
    }

    private static GuideFragment openCategory(MainFragment main, String category) {
        ((View) Host.find("Live TV").getParent()).performClick();
        Host.settle();
        Host.until(() -> Host.find(category) != null);
        ((View) Host.find(category).getParent()).requestFocus();
        Host.settle();
        return (GuideFragment) main.getChildFragmentManager().findFragmentById(R.id.data_content);
    }

    private static List<String> titles(ChannelResult channel) {
        return channel.getPrograms().stream().map(Program::getTitle).collect(Collectors.toList());
    }

    /** Selects the channel's programme with this title and clicks it, which opens the programme menu. */
    private static void openMenu(EPGViewer epg, int row, String programme) {
        // The guide reloads its page when the store changes; the grid shows no text to settle on.
        Host.until(() -> epg.getChannel(row) != null && titles(epg.getChannel(row)).contains(programme));
        epg.selectedChannel = row;
        epg.selectedProgram = titles(epg.getChannel(row)).indexOf(programme);
        epg.performClick();
        Host.until(() -> Host.find("Set Reminder") != null);
    }

    private static void choose(String entry) {
        ((View) Host.find(entry).getParent()).performClick();
        Host.settle();
    }

    @Test
    public void theGuideListsTheCategorysChannelsWithProgrammesAndAClickPlaysOneInThePreview() {
        MainFragment main = signInAndSync();
        EPGViewer epg = openCategory(main, "Sports").requireView().findViewById(R.id.program_guide);
        assertEquals(2, epg.channelCount());
        assertEquals("Arena Sports 1", epg.getChannel(0).getName());
        assertEquals("Arena Sports 2", epg.getChannel(1).getName());
        assertTrue(titles(epg.getChannel(0)).contains("Match Review"));
        assertTrue(titles(epg.getChannel(1)).contains("Tennis Weekly"));

        epg.selectedChannel = 1;
        epg.selectedProgram = -1;
        epg.performClick();
        Host.settle();
        MainViewModel vm = main.getViewModel();
        PlayingMedia queue = vm.playbackQueue.getValue();
        assertEquals(List.of(3, 4), queue.playlist);
        assertEquals(1, queue.position);
        PlayerImpl player = (PlayerImpl) main.mediaPlayer;
        assertEquals(epg.getChannel(1).buildLiveUrl(vm.getUser(), vm.getServer(), "ts"), player.mediaSource.url);
    }

    @Test
    public void theProgrammeMenuSetsAReminder() throws Exception {
        MainFragment main = signInAndSync();
        EPGViewer epg = openCategory(main, "Sports").requireView().findViewById(R.id.program_guide);
        openMenu(epg, 0, "Match Review");
        Program programme = epg.getSelectedProgram();
        choose("Set Reminder");
        assertTrue(ShadowToast.showedToast("Reminder set successfully"));
        Host.until(() -> !WorkersTest.rows(db(), "SELECT title FROM Reminder").isEmpty());
        assertEquals("Match Review,3,Arena Sports 1,1", WorkersTest.rows(db(),
                "SELECT title || ',' || channelId || ',' || channelTitle || ',' || (startTimestamp = ?) FROM Reminder",
                programme.getStartTimestamp()));
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        Host.until(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        assertEquals(programme.getStartTimestamp() - TimeUnit.MINUTES.toMillis(5),
                shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void theFavouritesScreenListsTheChannelAddedInTheGuide() {
        MainFragment main = signInAndSync();
        EPGViewer epg = openCategory(main, "Sports").requireView().findViewById(R.id.program_guide);
        openMenu(epg, 1, "Tennis Weekly");
        choose("Add to Favourites");
        assertEquals("live,4,0", WorkersTest.rows(db(), "SELECT type || ',' || reference || ',' || removed FROM Favorite"));
        ((FragmentActivity) Host.top()).getOnBackPressedDispatcher().onBackPressed();
        Host.settle();
        ((View) Host.find("Favourites").getParent()).requestFocus();
        Host.settle();
        FavoritesFragment favourites = (FavoritesFragment) main.getChildFragmentManager().findFragmentById(R.id.data_content);
        Host.until(() -> favourites.adapter.getItemCount() == 1);
        assertEquals("live", favourites.adapter.items.get(0).getType());
        assertEquals(4, favourites.adapter.items.get(0).getContentId());
    }

    @Test
    public void theGuideKeepsTheSportsChannelsAfterAFavouriteIsAddedAndRemoved() {
        MainFragment main = signInAndSync();
        EPGViewer epg = openCategory(main, "Sports").requireView().findViewById(R.id.program_guide);
        openMenu(epg, 1, "Tennis Weekly");
        choose("Add to Favourites");
        Host.until(() -> epg.getChannel(1) != null && epg.getChannel(1).isFavorite());
        openMenu(epg, 1, "Tennis Weekly");
        choose("Remove Favourite");
        Host.until(() -> "live,4,1".equals(WorkersTest.rows(db(), "SELECT type || ',' || reference || ',' || removed FROM Favorite")));
        Host.until(() -> epg.getChannel(1) != null && !epg.getChannel(1).isFavorite());
        Host.settle();
        assertEquals(2, epg.channelCount());
        assertEquals("Arena Sports 1", epg.getChannel(0).getName());
        assertEquals("Arena Sports 2", epg.getChannel(1).getName());
    }
}
