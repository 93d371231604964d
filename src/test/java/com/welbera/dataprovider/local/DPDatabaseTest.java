/*
 * Robolectric tests of the Room store, read the way the screens read it, under a plain
 * Application. Before each test the database is built and given six categories, three channels,
 * two movies and three series; each content type has one category whose last argument is true. The
 * tests then page DAO sources, run a search, insert watch statuses or favourites, and compare
 * names in order. await turns each suspending DAO call into a blocking Java call, and page loads
 * only a first page of up to 50 items.
 */
package com.welbera.dataprovider.local;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.paging.PagingSource;
import androidx.room.Room;
import app.repository.SeriesRepository;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welbera.dataprovider.models.Category;
import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Favorite;
import com.welbera.dataprovider.models.FavoriteWithData;
import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.SearchResult;
import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesResult;
import com.welbera.dataprovider.models.SeriesStatus;
import com.welbera.dataprovider.models.SortOrder2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The local store as the screens read it, after a playlist-like insert. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DPDatabaseTest {
    /**
     * Built again before each test and closed after it.
     */
    private DPDatabase db;

    /**
     * Runs a suspend function from Java: runBlocking passes its continuation into call and blocks
     * the thread until the result is ready, rethrowing any exception raised inside.
     */
    static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<? super T>) cont));
    }

    static <T> List<T> page(PagingSource<Integer, T> source) throws InterruptedException {
        // A Refresh load with no key, which is the first page, a load size of 50 and placeholders
        // off. The cast to Page throws if the source returns an Error or Invalid result.
        PagingSource.LoadResult<Integer, T> result = await(c -> source.load(new PagingSource.LoadParams.Refresh<>(null, 50, false), c));
        return ((PagingSource.LoadResult.Page<Integer, T>) result).getData();
    }

    /**
     * Maps the items to strings in their order, keeping duplicates, so the asserts also check
     * ordering.
     */
    static <T> List<String> names(List<T> items, java.util.function.Function<T, String> name) {
        List<String> out = new ArrayList<>();
        for (T item : items) out.add(name.apply(item));
        return out;
    }

    @Before
    public void playlist() throws InterruptedException {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DPDatabase.class, "dp.db").build();
        Gson gson = new Gson();
        List<Category> categories = Arrays.asList(
                new Category(1, 0, 1, "News", "live", false), new Category(2, 0, 2, "Adult", "live", true),
                new Category(10, 0, 1, "Action", "movie", false), new Category(11, 0, 2, "Hidden", "movie", true),
                new Category(20, 0, 1, "Drama", "series", false), new Category(21, 0, 2, "Late", "series", true));
        // Channels are parsed by Gson from JSON field names. Stream 102 has number 1 and stream
        // 101 number 2; stream 103 lies in category 2.
        List<Channel> channels = gson.fromJson("[{\"stream_id\":101,\"num\":2,\"name\":\"Alpha News\",\"stream_type\":\"live\",\"category_id\":1,\"epg_channel_id\":\"alpha\"},"
                + "{\"stream_id\":102,\"num\":1,\"name\":\"Beta News\",\"stream_type\":\"live\",\"category_id\":1,\"stream_icon\":\"beta.png\"},"
                + "{\"stream_id\":103,\"num\":3,\"name\":\"Alpha Night\",\"stream_type\":\"live\",\"category_id\":2}]", new TypeToken<List<Channel>>() {}.getType());
        List<Movie> movies = gson.fromJson("[{\"stream_id\":201,\"num\":1,\"name\":\"Alpha Movie\",\"category_id\":10,\"added\":5},"
                + "{\"stream_id\":202,\"num\":2,\"name\":\"Alpha Secret\",\"category_id\":11,\"added\":6}]", new TypeToken<List<Movie>>() {}.getType());
        List<Series> series = gson.fromJson("[{\"series_id\":301,\"num\":1,\"name\":\"Gamma Show\",\"cover\":\"gamma.png\",\"category_id\":20},"
                + "{\"series_id\":302,\"num\":2,\"name\":\"Alpha Nights\",\"category_id\":21},"
                + "{\"series_id\":303,\"num\":3,\"name\":\"Delta Show\",\"category_id\":20}]", new TypeToken<List<Series>>() {}.getType());
        // Each insert blocks until it completes, so every test sees all the rows.
        await(c -> db.categoryDao().insertAll(categories, c));
        await(c -> db.channelDao().insertAll(channels, c));
        await(c -> db.movieDao().insertAll(movies, c));
        await(c -> db.seriesDao().insertAll(series, c));
    }

    @After
    public void close() {
        db.close();
        testing.Host.end();
    }

    @Test
    public void channelsPageByCategoryInNumberOrder() throws InterruptedException {
        List<ChannelResult> news = page(db.channelDao().getRecordDaoById(1));
        // Category 1 holds 101 with num 2 and 102 with num 1, so number order puts Beta News
        // first. The unfiltered source returns all three channels, including the one in category
        // 2.
        assertEquals(Arrays.asList("Beta News", "Alpha News"), names(news, Channel::getName));
        assertEquals(3, page(db.channelDao().getChannelDao()).size());
    }

    @Test
    public void searchSkipsLockedCategories() throws InterruptedException {
        List<SearchResult> found = page(db.providerDao().findByType("%Alpha%"));
        // Five names contain Alpha. Alpha Night (category 2), Alpha Secret (11) and Alpha Nights
        // (21) lie in the categories flagged true and are left out, leaving the movie and the
        // channel in the order shown.
        assertEquals(Arrays.asList("Alpha Movie", "Alpha News"), names(found, SearchResult::getName));
    }

    @Test
    public void eachSeriesShowsItsLatestWatchStatus() throws InterruptedException {
        // Series 301 has two rows; the one at 3000 ms (watching) is newer than the one at 1000 ms
        // (watched), so watching is expected. Series 303 has a single watching row.
        List<SeriesStatus> statuses = Arrays.asList(status(301, 1, "watched", 1000), status(301, 2, "watching", 3000), status(303, 7, "watching", 2000));
        await(c -> db.seriesStatusDao().insertAll(statuses, c));
        // Paging category 20 only needs the series DAO, so the repository's other two arguments
        // are null.
        List<SeriesResult> drama = page(new SeriesRepository(null, null, db.seriesDao()).pagedSeries(20, SortOrder2.DEFAULT));
        assertEquals(Arrays.asList("Gamma Show watching", "Delta Show watching"), names(drama, s -> s.getName() + " " + s.getStatus()));
    }

    /**
     * Builds a status row keyed by series and episode; updatedAt decides which row counts as the
     * latest.
     */
    private static SeriesStatus status(int series, int episode, String status, long updatedAt) {
        SeriesStatus row = new SeriesStatus(series, episode);
        row.setStatus(status);
        row.setUpdatedAt(new Date(updatedAt));
        return row;
    }

    @Test
    public void favouritesComeWithTheirData() throws InterruptedException {
        Date now = new Date();
        // The movie favourite differs from the other two in its last argument, 1 instead of 0, and
        // it is the one missing from the expected list. The series is expected before the live
        // channel although it is inserted later, in line with its fifth argument of 1 against 2.
        await(c -> db.favoriteDao().insertItem(new Favorite("live", 102, now, now, 2, 0), c));
        await(c -> db.favoriteDao().insertItem(new Favorite("series", 301, now, now, 1, 0), c));
        await(c -> db.favoriteDao().insertItem(new Favorite("movie", 201, now, now, 3, 1), c));
        // observeAll is a Flow; first takes its first emission and stops collecting.
        List<FavoriteWithData> favourites = await(c -> FlowKt.first(db.favoriteDao().observeAll(), c));
        assertEquals(Arrays.asList("301 gamma.png", "102 beta.png"), names(favourites, f -> f.getReference() + " " + f.getIcon()));
    }
}
