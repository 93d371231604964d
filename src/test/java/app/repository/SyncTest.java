/*
 * Robolectric tests of playlist and guide sync, driven through the app's dependency-injection
 * component. Before each test the demo account is activated on the test Backend, the user logs in
 * through the EPG repository, and a MainViewModel is built from the component's factory. The tests
 * call syncPlaylist or forceEpgUpdate, run SyncWorker through WorkersTest.run, and read the
 * results back as ordered, comma-joined rows from the component's DPDatabase. The last test skips
 * the component and feeds a fixed XML guide to a Parser through an OkHttp interceptor.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Backend.await;
import static workers.WorkersTest.rows;
import static workers.WorkersTest.run;
import static testing.Host.until;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.data.AuthResult;
import app.di.AppComponentImpl;
import app.main.MainViewModel;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.workmanager.SyncWorker;
import com.welbera.dataprovider.local.DPDatabase;
import com.welbera.dataprovider.models.Program;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.ChannelsKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import parser.Parser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Backend;

/** The main screen's playlist and guide sync, through the app's DI root, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private IPTVApplication app;
    private DPDatabase db;
    private MainViewModel main;

    @Before
    public void signIn() throws InterruptedException {
        Backend.get().activate("demo");
        app = (IPTVApplication) RuntimeEnvironment.getApplication();
        AppComponentImpl di = (AppComponentImpl) app.getAppComponent();
        db = di.database.get();
        // The lambda hands the suspend login its continuation c, and await hands back the result.
        // The assert message shows any result that is not Success.
        AuthResult login = await(c -> LoginContinuationKt.login(di.epgRepository.get(), "demo", "demo1234", c));
        assertTrue(String.valueOf(login), login instanceof AuthResult.Success);
        // The view model is created only after login, from the same component that holds the
        // database.
        main = di.viewModelFactory().create(MainViewModel.class);
    }

    @After
    public void putBack() {
        // Backend.restore runs after every test, since tests here change the backend with remove
        // and activate.
        Backend.get().restore();
        testing.Host.end();
    }

    private void syncPlaylist() throws InterruptedException {
        main.syncPlaylist();
        // The sync is treated as finished once a status message exists with show set to false. Its
        // text must then be the success message.
        until(() -> main.getStatusMessage().getValue() != null && !main.getStatusMessage().getValue().show);
        assertEquals("Data updated successfully", main.getStatusMessage().getValue().message);
    }

    private String ids(String column, String table) {
        // Rows come back joined by commas in the column's order. Column and table are put into the
        // SQL as given, and callers here pass only fixed names.
        return rows(db, "SELECT " + column + " FROM " + table + " ORDER BY " + column);
    }

    @Test
    public void updateFillsPlaylistAndGuide() throws Exception {
        syncPlaylist();
        // The ids are integers, so the order is numeric: 3 comes before 11, where text order would
        // give 1,11,12,2.
        assertEquals("1,2,3,11,12,21,22", ids("categoryId", "Category"));
        assertEquals("1,2,3,4,5,6", ids("streamId", "Channel"));
        assertEquals("101,102,103,104", ids("streamId", "Movie"));
        assertEquals("201,202", ids("seriesId", "Series"));
        main.forceEpgUpdate();
        // forceEpgUpdate queues unique work named "forceguide". Its first tag is SyncWorker's
        // class name, and run uses that tag to execute it.
        List<WorkInfo> guide = WorkManager.getInstance(app).getWorkInfosForUniqueWork("forceguide").get();
        assertEquals(SyncWorker.class.getName(), guide.get(0).getTags().iterator().next());
        assertEquals(ListenableWorker.Result.success(), run(app, SyncWorker.class.getName()));
        assertEquals("17", rows(db, "SELECT count(*) FROM Program"));
    }

    @Test
    public void itemsGoneFromTheServerLeaveTheStore() throws InterruptedException {
        syncPlaylist();
        // Category 3, channel 6, movie 104 and series 202 are dropped on the backend, and the
        // second sync must delete exactly those from the store.
        Backend.get().remove("categories", 3);
        Backend.get().remove("channels", 6);
        Backend.get().remove("movies", 104);
        Backend.get().remove("series", 202);
        syncPlaylist();
        assertEquals("1,2,11,12,21,22", ids("categoryId", "Category"));
        assertEquals("1,2,3,4,5", ids("streamId", "Channel"));
        assertEquals("101,102,103", ids("streamId", "Movie"));
        assertEquals("201", ids("seriesId", "Series"));
    }

    @Test
    public void guideImportDropsProgrammesOutsideItsBounds() throws Exception {
        long threeDaysAgo = System.currentTimeMillis() - 3 * 86_400_000L;
        // An hour-long programme (3,600,000 ms) that started three days ago (3 × 86,400,000 ms) is
        // put in the table directly. The worker's import must leave none of the three titles in
        // the table.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Program VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{7, "Old Show", "", "family.us", threeDaysAgo, threeDaysAgo + 3_600_000L});
        assertEquals(ListenableWorker.Result.success(), run(app, SyncWorker.class.getName()));
        assertEquals("", rows(db, "SELECT title FROM Program WHERE title IN (?, ?, ?)",
                "Old Show", "Archive Replay", "Next Season Preview"));
    }

    @Test
    public void aProgrammeWhoseTimeDoesNotParseLeavesTheNextOnesIn() throws InterruptedException {
        // One hour ahead, formatted as an XML guide time such as yyyyMMddHHmmss with an offset, so
        // that it parses.
        String soon = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).format(new Date(System.currentTimeMillis() + 3_600_000L));
        // The first programme's start, "tonight", cannot be parsed. The second uses the parseable
        // time for both its start and its stop.
        String xml = "<tv><programme start=\"tonight\" stop=\"" + soon + "\" channel=\"family.us\"><title>Broken Times</title></programme>"
                + "<programme start=\"" + soon + "\" stop=\"" + soon + "\" channel=\"family.us\"><title>Morning Show</title></programme></tv>";
        // The interceptor answers every request with this XML and never calls proceed, so the
        // .invalid host is never contacted.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(xml, MediaType.get("application/xml"))).build()).build();
        Parser parser = new Parser(client, "http://guide.invalid/xmltv.php", db.programDao());
        // runBlocking collects every programme the parse channel emits into a list; the raw
        // Continuation cast lets the lambda pass Java's untyped continuation along.
        List<Program> programmes = (List<Program>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ChannelsKt.toList(parser.parse(scope), (Continuation) c));
        // Only the programme after the bad one comes through, so one bad time drops just its own
        // programme.
        assertEquals("[Morning Show]", programmes.stream().map(Program::getTitle).collect(Collectors.toList()).toString());
    }
}
