/*
 * Describes the remote API as a Retrofit interface: each method names an HTTP verb and a path
 * relative to the client's base URL, and its annotated parameters fill path segments, query
 * parameters or form fields. Every method ends with a Kotlin Continuation and returns Object,
 * which is how a suspend function looks from Java. The caller's coroutine is resumed with the body
 * decoded into Response of the declared model, and the returned Object is either that value or the
 * suspension marker. The interface keeps no state and needs no call order of its own.
 */
package app.api;

import com.welbera.dataprovider.models.AppConfig;
import com.welbera.dataprovider.models.AppItem;
import com.welbera.dataprovider.models.AppTheme;
import com.welbera.dataprovider.models.Catchup;
import com.welbera.dataprovider.models.Category;
import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.Episode;
import com.welbera.dataprovider.models.EventCategory;
import com.welbera.dataprovider.models.Favorite;
import com.welbera.dataprovider.models.LoginResponse;
import com.welbera.dataprovider.models.Message;
import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.MovieInfo;
import com.welbera.dataprovider.models.PlayerItem;
import com.welbera.dataprovider.models.Profile;
import com.welbera.dataprovider.models.Response;
import com.welbera.dataprovider.models.Season;
import com.welbera.dataprovider.models.Section;
import com.welbera.dataprovider.models.SectionItem;
import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesInfo;
import com.welbera.dataprovider.models.SportsEvent;
import com.welbera.dataprovider.models.WatchStatusData;

import kotlin.coroutines.Continuation;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @FormUrlEncoded
    @POST("auth/login")
    @Nullable
    Object login(
            @Field("app_id") @NotNull String appId,
            @Field("username") @NotNull String username,
            @Field("password") @NotNull String password,
            @NotNull Continuation<? super Response<LoginResponse>> continuation);

    @GET("profile")
    @Nullable
    Object getProfile(
            @NotNull Continuation<? super Response<Profile>> continuation);

    /**
     * app_id is appended as a URL-encoded query parameter, so an id of abc produces
     * app-configs?app_id=abc; catalogues, sections, themes and players take it the same way.
     */
    @GET("app-configs")
    @Nullable
    Object getAppConfigs(@Query("app_id") @NotNull String appId,
            @NotNull Continuation<? super Response<AppConfig>> continuation);


    /**
     * An int path value is written in decimal, so appId 7 requests apps/7.
     */
    @GET("apps/{id}")
    @Nullable
    Object getApp(@Path("id") int appId, @NotNull Continuation<? super Response<AppItem>> continuation);

    @GET("catalogues")
    @Nullable
    Object getCatalogues(@Query("app_id") @NotNull String appId,
            @NotNull Continuation<? super Response<List<AppItem>>> continuation);

    /**
     * The date string is substituted as a path segment and percent-encoded, so a slash inside it
     * does not add segments.
     */
    @GET("sports-events/get/{date}")
    @Nullable
    Object getSportsEvents(@Path("date") @NotNull String date,
            @NotNull Continuation<? super Response<List<SportsEvent>>> continuation);

    /**
     * How each Date is read from the body depends on the converter set up on the Retrofit client.
     */
    @GET("sports-events/schedule-dates")
    @Nullable
    Object getSportsEventDates(@NotNull Continuation<? super Response<List<Date>>> continuation);

    /**
     * Unlike getSportsEvents, this filter travels in the POST body: date and category_id are form
     * fields, not URL parts.
     */
    @FormUrlEncoded
    @POST("event-categories/getByDate")
    @Nullable
    Object getEventsByDate(
            @Field("date") @NotNull String date,
            @Field("category_id") int categoryId,
            @NotNull Continuation<? super Response<List<SportsEvent>>> continuation);

    @GET("sections")
    @Nullable
    Object getSections(@Query("app_id") @NotNull String appId,
            @NotNull Continuation<? super Response<List<Section>>> continuation);

    @GET("sections/{section}")
    @Nullable
    Object getSection(@Path("section") int sectionId,
            @NotNull Continuation<? super Response<List<SectionItem>>> continuation);

    /**
     * The type filter is fixed in the relative URL's query string; the three category methods,
     * like the three stream methods below, differ only in that value and in the model type the
     * body is decoded into.
     */
    @GET("stream-categories?type=live")
    @Nullable
    Object getLiveCategories(@NotNull Continuation<? super Response<List<Category>>> continuation);

    @GET("stream-categories?type=movie")
    @Nullable
    Object getMovieCategories(@NotNull Continuation<? super Response<List<Category>>> continuation);


    @GET("stream-categories?type=series")
    @Nullable
    Object getSeriesCategories(@NotNull Continuation<? super Response<List<Category>>> continuation);

    @GET("streams?type=live")
    @Nullable
    Object getLiveStreams(@NotNull Continuation<? super Response<List<Channel>>> continuation);

    @GET("streams?type=movie")
    @Nullable
    Object getMovieStreams(@NotNull Continuation<? super Response<List<Movie>>> continuation);

    @GET("streams?type=series")
    @Nullable
    Object getSeriesStreams(@NotNull Continuation<? super Response<List<Series>>> continuation);

    /**
     * The body is decoded as a map from string keys to lists of Catchup for the stream whose id
     * fills the path.
     */
    @GET("streams/catchups/{id}")
    @Nullable
    Object getStreamCatchups(@Path("id") int streamId,
            @NotNull Continuation<? super Response<Map<String, List<Catchup>>>> continuation);

    @GET("movies/show/{id}")
    @Nullable
    Object getMovieInfo(@Path("id") int movieId,
            @NotNull Continuation<? super Response<MovieInfo>> continuation);

    @GET("series/info/{id}")
    @Nullable
    Object getSeriesInfo(@Path("id") int seriesId,
            @NotNull Continuation<? super Response<SeriesInfo>> continuation);

    @GET("series/seasons/{id}")
    @Nullable
    Object getSeriesSeasons(@Path("id") int seriesId,
            @NotNull Continuation<? super Response<List<Season>>> continuation);

    /**
     * Path values are matched to placeholders by name, so the argument order need not follow the
     * URL; seriesId 3 and seasonId 2 give series/episodes/3/2.
     */
    @GET("series/episodes/{series}/{season}")
    @Nullable
    Object getSeriesEpisodes(@Path("series") int seriesId, @Path("season") int seasonId,
            @NotNull Continuation<? super Response<List<Episode>>> continuation);

    /**
     * The whole payload goes in one form field, data, and the reply's content is left as a plain
     * Object.
     */
    @POST("report")
    @FormUrlEncoded
    @Nullable
    Object sendReport(@Field("data") @NotNull String data,
            @NotNull Continuation<? super Response<Object>> continuation);

    @GET("themes")
    @Nullable
    Object getThemes(@Query("app_id") @NotNull String appId,
            @NotNull Continuation<? super Response<List<AppTheme>>> continuation);

    @GET("themes/get/{id}")
    @Nullable
    Object getTheme(@Path("id") int themeId, @NotNull Continuation<? super Response<AppTheme>> continuation);

    @GET("players")
    @Nullable
    Object getPlayers(@Query("app_id") @NotNull String appId,
            @NotNull Continuation<? super Response<List<PlayerItem>>> continuation);

    @GET("messages")
    @Nullable
    Object getMessages(@NotNull Continuation<? super Response<List<Message>>> continuation);

    @POST("messages/send")
    @FormUrlEncoded
    @Nullable
    Object sendMessage(@Field("data") @NotNull String data,
            @NotNull Continuation<? super Response<Message>> continuation);

    /**
     * messageId is typed Object, so Retrofit turns it into the path segment through its string
     * conversion, by default toString.
     */
    @GET("messages/read/{id}")
    @Nullable
    Object readMessage(@Path("id") @NotNull Object messageId,
            @NotNull Continuation<? super Response<Object>> continuation);

    @GET("event-categories")
    @Nullable
    Object getEventCategories(@NotNull Continuation<? super Response<List<EventCategory>>> continuation);

    @GET("event-categories/schedule-dates/{id}")
    @Nullable
    Object getEventCategoryScheduleDates(@Path("id") int categoryId,
            @NotNull Continuation<? super Response<List<Date>>> continuation);

    /**
     * One POST mixes both parameter kinds: data goes in the form body while lastSync is appended
     * to the URL as time.
     */
    @POST("watching/sync")
    @FormUrlEncoded
    @Nullable
    Object syncWatching(@Field("data") @NotNull String data, @Query("time") long lastSync,
            @NotNull Continuation<? super Response<WatchStatusData>> continuation);

    /**
     * Same shape as syncWatching, but the reply is decoded as a list of Favorite entries.
     */
    @POST("favorites/sync")
    @FormUrlEncoded
    @Nullable
    Object syncFavorites(@Field("data") @NotNull String data, @Query("time") long lastSync,
            @NotNull Continuation<? super Response<List<Favorite>>> continuation);

}
