package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.room.MultiInstanceInvalidationService;

import app.theme.ThemedContextWrapper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of a run under Robolectric: it starts the activities the app asks for, runs the
 * main looper on a clock that follows real time, and waits for the app's own threads.
 */
public final class Host {
    private static Activity top;
    private static Throwable failure;
    /** Started intents that name no activity (e.g. the package installer's), oldest first. */
    private static final List<Intent> implicit = new ArrayList<>();

    /** Launches the activity and runs until the screen stands still. */
    public static Activity launch(Class<? extends Activity> activity) {
        // Exceptions on any thread are recorded. step() rethrows them on the test thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure = e);
        // Room's invalidation service, which the recordings database binds: Robolectric binds a
        // service only to a binder registered with it.
        Application app = RuntimeEnvironment.getApplication();
        MultiInstanceInvalidationService room = Robolectric.setupService(MultiInstanceInvalidationService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MultiInstanceInvalidationService.class), room.onBind(new Intent()));
        // The activities' themed resources (ThemedResources) come from Resources' own constructor,
        // which loads drawable classes by the system class loader: on a device that holds the
        // framework, here it is not the loader of the android classes the app runs with.
        if (ThemedContextWrapper.instance != null) {
            ReflectionHelpers.setField(Resources.class, ThemedContextWrapper.instance.getResources(), "mClassLoader", Resources.class.getClassLoader());
        }
        // setup() takes the activity through create, start and resume.
        top = Robolectric.buildActivity(activity).setup().get();
        settle();
        return top;
    }

    /**
     * Clears what the app keeps for the whole process (the themed context), as a new process starts
     * without it; Robolectric builds a new application for each test (WorkManagerReset does the
     * same for WorkManager).
     */
    public static void end() {
        ThemedContextWrapper.instance = null;
        top = null;
        failure = null;
        implicit.clear();
    }

    /** The started intents that named no activity, oldest first. */
    public static List<Intent> implicitIntents() {
        return implicit;
    }

    /** The activity in front. */
    public static Activity top() {
        return top;
    }

    /** Runs until the visible texts stayed the same for a second (at most 60 s). */
    public static void settle() {
        // Gives up after 60 s without failing, unlike until().
        long until = System.currentTimeMillis() + 60_000;
        long stable = System.currentTimeMillis();
        List<String> last = null;
        // Ends once the texts have stayed unchanged for 1 000 ms, or at the limit.
        while (System.currentTimeMillis() < until && System.currentTimeMillis() - stable < 1_000) {
            step();
            List<String> now = texts();
            // On the first pass last is null, so it always counts as a change.
            if (!now.equals(last)) {
                last = now;
                stable = System.currentTimeMillis();
            }
        }
    }

    /** Runs until the condition holds; fails after 60 s. */
    public static void until(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) {
                // The message lists the texts on screen to show where it stuck.
                throw new AssertionError("timed out; the screen shows " + texts());
            }
            step();
        }
    }

    private static void step() {
        if (failure != null) throw new AssertionError("the app failed", failure);
        // Advances the main looper's clock by 20 ms and runs what falls due. The sleep below keeps
        // real time in step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // At most one started activity is handled per step.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent naming a class builds that activity, which becomes the new top.
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                top = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        } else if (next != null) {
            // Intents naming no activity are kept for tests to inspect.
            implicit.add(next);
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that sleep cleared.
            Thread.currentThread().interrupt();
        }
    }

    /** The windows on screen, back to front. */
    public static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            // Only windows actually shown count.
            if (root != null && root.isShown()) roots.add(root);
        }
        return roots;
    }

    /** The texts shown, window by window. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The view with this text in any window, or null. */
    public static View find(String text) {
        List<View> found = new ArrayList<>();
        for (View root : windows()) find(root, text, found);
        // The last match lies in the frontmost window, since windows are listed back to front.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void find(View view, String text, List<View> found) {
        if (!view.isShown()) return;
        // contentEquals compares the whole text, not a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), text, found);
        }
    }

    /** Draws the windows, each centred over the ones behind, into a PNG file. */
    public static void png(File file) throws IOException {
        List<View> roots = windows();
        // The first window is the back one. get(0) throws if none is shown.
        View back = roots.get(0);
        // createBitmap rejects a zero width or height, hence at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, back.getWidth()), Math.max(1, back.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View root : roots) {
            int save = canvas.save();
            // Centres smaller windows, such as dialogs, over the back one.
            canvas.translate((back.getWidth() - root.getWidth()) / 2f, (back.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        // Creates target/ when missing. The file must have a parent directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
