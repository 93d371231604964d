package testing;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.work.ListenableWorker;

import app.guide.GuideFragment;
import app.main.MainFragment;

import com.qvisiondeluxe.qd.R;
import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.workmanager.SyncWorker;
import com.welbera.dataprovider.models.Program;
import com.welbera.epg.EPGViewer;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.RuntimeEnvironment;

import workers.WorkersTest;

/** The live guide as a user reaches it after Update: the guide import, a category's grid, a programme's menu. */
public final class Guide {
    /** Runs the guide import, the work the app enqueues for it. */
    public static void importProgrammes() {
        try {
            // Runs the worker directly instead of waiting for WorkManager's schedule. It must
            // return success.
            assertEquals(ListenableWorker.Result.success(), WorkersTest.run(
                    (IPTVApplication) RuntimeEnvironment.getApplication(), SyncWorker.class.getName()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens Live TV, then the category, and returns its guide grid. */
    public static EPGViewer open(MainFragment main, String category) {
        ((View) Host.find("Live TV").getParent()).performClick();
        Host.settle();
        Host.until(() -> Host.find(category) != null);
        GuideFragment guide = (GuideFragment) MainScreen.open(main, category);
        return guide.requireView().findViewById(R.id.program_guide);
    }

    /** The titles of the programmes on the row's channel. */
    public static List<String> titles(EPGViewer epg, int row) {
        return epg.getChannel(row).getPrograms().stream().map(Program::getTitle).collect(Collectors.toList());
    }

    /** Selects the row's programme with this title and clicks it, which opens the programme menu. */
    public static void openMenu(EPGViewer epg, int row, String programme) {
        // The guide reloads its page when the store changes; the grid shows no text to settle on.
        Host.until(() -> epg.getChannel(row) != null && titles(epg, row).contains(programme));
        // Sets the selection fields directly instead of moving by keys. The click opens the menu
        // of the selected programme.
        epg.selectedChannel = row;
        // indexOf picks the first programme with this title on the row.
        epg.selectedProgram = titles(epg, row).indexOf(programme);
        epg.performClick();
        // "Set Reminder" shows in the programme menu and marks it as open.
        Host.until(() -> Host.find("Set Reminder") != null);
    }

    /** Clicks the menu entry showing this text. */
    public static void choose(String entry) {
        ((View) Host.find(entry).getParent()).performClick();
        Host.settle();
    }
}
