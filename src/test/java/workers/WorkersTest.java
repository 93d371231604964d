/*
 * Runs the app's background workers against the local API server and checks what they leave in the
 * app's preferences and database. Before each test, signIn activates the "demo" account on the
 * server and logs in through the app's repository, driving the suspend call with Backend.await.
 * After each test, Host.end clears the process-wide state. The static run builds a worker through
 * the app's worker factory and pumps the main looper until the worker's future completes. The
 * static rows joins a query's first column into one string; Guide and MainScreen reuse both
 * helpers.
 */
package workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testing.Host.until;
import static testing.Backend.await;

import android.database.Cursor;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.data.AuthResult;
import app.di.AppComponentImpl;
import app.repository.LoginContinuationKt;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.workmanager.ConfigWorker;
import com.welbera.androidiptv.workmanager.ExternalPlayerWorker;
import com.welbera.androidiptv.workmanager.FavoriteWorker;
import com.welbera.androidiptv.workmanager.WatchStatusWorker;
import com.welbera.dataprovider.local.DPDatabase;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Backend;

/** The background workers, built by the app's worker factory, syncing against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    @After
    public void end() {
        // Drops the themed context, front activity, recorded failure and implicit intents, so the
        // next test's new application starts without them.
        testing.Host.end();
    }

    private IPTVApplication app;
    private AppComponentImpl di;
    private DPDatabase db;

    @Before
    public void signIn() throws InterruptedException {
        // Backend.get starts the server on the first call in this JVM; the account is activated
        // there before the login below asks for it.
        Backend.get().activate("demo");
        app = (IPTVApplication) RuntimeEnvironment.getApplication();
        di = (AppComponentImpl) app.getAppComponent();
        db = di.database.get();
        // await runs the suspend login to its end on this thread; any result other than
        // AuthResult.Success fails, with the result itself as the message.
        AuthResult login = await(c -> LoginContinuationKt.login(di.epgRepository.get(), "demo", "demo1234", c));
        assertTrue(String.valueOf(login), login instanceof AuthResult.Success);
    }

    /** Builds the worker as WorkManager does, through the app's worker factory, and runs it to its result. */
    public static ListenableWorker.Result run(IPTVApplication app, String workerClass) throws Exception {
        // One single-thread executor serves as the background executor and, wrapped, as the task
        // executor.
        Executor executor = Executors.newSingleThreadExecutor();
        // The two trailing callbacks answer progress and foreground updates with an already
        // completed future, so a worker that reports either never waits on them.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor), app.workerFactory,
                (context, id, data) -> Futures.immediateFuture(null), (context, id, info) -> Futures.immediateFuture(null));
        ListenableFuture<ListenableWorker.Result> result = app.workerFactory.createWorker(app, workerClass, params).startWork();
        // until steps the main looper in 20 ms slices, so work the worker posts to the main thread
        // still runs; it fails after 60 s or once the app has thrown on any thread.
        until(result::isDone);
        return result.get();
    }

    /**
     * Reads column 0 of each row as text and joins them with commas in cursor order: rows "live:2"
     * and "live:3" give "live:2,live:3", and no rows give "".
     */
    public static String rows(DPDatabase db, String sql, Object... args) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (c.moveToNext()) out.append(out.length() == 0 ? "" : ",").append(c.getString(0));
        }
        return out.toString();
    }

    @Test
    public void configWorkerStoresTheConfig() throws Exception {
        assertEquals(ListenableWorker.Result.success(), run(app, ConfigWorker.class.getName()));
        assertNotNull(di.preferences.get().getUserConfig());
    }

    @Test
    public void externalPlayerWorkerStoresThePlayersAfterThePresets() throws Exception {
        assertEquals(ListenableWorker.Result.success(), run(app, ExternalPlayerWorker.class.getName()));
        assertEquals(5, di.preferences.get().getPlayers().size());
    }

    @Test
    public void favouritesComeBackFromTheServer() throws Exception {
        long now = System.currentTimeMillis();
        // The INSERT names no columns, so the values must follow the Favorite table's column
        // order.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Favorite VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"live", 2, now, now, 1, 0});
        assertEquals(ListenableWorker.Result.success(), run(app, FavoriteWorker.class.getName()));
        // A new device: no favourites and no sync time yet.
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Favorite");
        // With the table emptied and the sync time removed, whatever row the second run leaves can
        // only have come from the server.
        di.preferences.get().shelf.forKey(di.preferences.get().favsSyncTimeKey).remove();
        assertEquals(ListenableWorker.Result.success(), run(app, FavoriteWorker.class.getName()));
        // The inserted row's type "live" and reference 2 come back joined as "live:2".
        assertEquals("live:2", rows(db, "SELECT type || ':' || reference FROM Favorite"));
    }

    @Test
    public void watchStatusComesBackFromTheServer() throws Exception {
        long now = System.currentTimeMillis();
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO MovieStatus VALUES (?, ?, ?, ?, ?)",
                new Object[]{101, "watching", 4200, now, now});
        assertEquals(ListenableWorker.Result.success(), run(app, WatchStatusWorker.class.getName()));
        // Mirrors the favourites test: upload, then clear the local rows and the sync time, then
        // download again.
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM MovieStatus");
        di.preferences.get().shelf.forKey(di.preferences.get().watchingSyncTimeKey).remove();
        assertEquals(ListenableWorker.Result.success(), run(app, WatchStatusWorker.class.getName()));
        // Movie id 101 and position 4200 from the inserted row, joined as "101:4200".
        assertEquals("101:4200", rows(db, "SELECT movieId || ':' || position FROM MovieStatus"));
    }
}
