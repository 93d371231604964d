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

import coroutines.Continuation;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rest.FormEncoded;
import rest.FormField;
import rest.HttpGet;
import rest.HttpPost;
import rest.PathParam;
import rest.QueryParam;

public interface ApiService {

    @FormEncoded
    @HttpPost("auth/login")
    @Nullable
    Object login(
            @FormField("app_id") @NotNull String appId,
            @FormField("username") @NotNull String username,
            @FormField("password") @NotNull String password,
            @NotNull Continuation<? super Response<LoginResponse>> continuation);

    @HttpGet("profile")
    @Nullable
    Object getProfile(
            @NotNull Continuation<? super Response<Profile>> continuation);

    @HttpGet("app-configs")
    @Nullable
    Object getAppConfigs(@QueryParam("app_id") @NotNull String appId,
            @NotNull Continuation<? super Response<AppConfig>> continuation);


    @HttpGet("apps/{id}")
    @Nullable
    Object getApp(@PathParam("id") int appId, @NotNull Continuation<? super Response<AppItem>> continuation);

    @HttpGet("catalogues")
    @Nullable
    Object getCatalogues(@QueryParam("app_id") @NotNull String appId,
            @NotNull Continuation<? super Response<List<AppItem>>> continuation);

    @HttpGet("sports-events/get/{date}")
    @Nullable
    Object getSportsEvents(@PathParam("date") @NotNull String date,
            @NotNull Continuation<? super Response<List<SportsEvent>>> continuation);

    @HttpGet("sports-events/schedule-dates")
    @Nullable
    Object getSportsEventDates(@NotNull Continuation<? super Response<List<Date>>> continuation);

    @FormEncoded
    @HttpPost("event-categories/getByDate")
    @Nullable
    Object getEventsByDate(
            @FormField("date") @NotNull String date,
            @FormField("category_id") int categoryId,
            @NotNull Continuation<? super Response<List<SportsEvent>>> continuation);

    @HttpGet("sections")
    @Nullable
    Object getSections(@QueryParam("app_id") @NotNull String appId,
            @NotNull Continuation<? super Response<List<Section>>> continuation);

    @HttpGet("sections/{section}")
    @Nullable
    Object getSection(@PathParam("section") int sectionId,
            @NotNull Continuation<? super Response<List<SectionItem>>> continuation);

    @HttpGet("stream-categories?type=live")
    @Nullable
    Object getLiveCategories(@NotNull Continuation<? super Response<List<Category>>> continuation);

    @HttpGet("stream-categories?type=movie")
    @Nullable
    Object getMovieCategories(@NotNull Continuation<? super Response<List<Category>>> continuation);


    @HttpGet("stream-categories?type=series")
    @Nullable
    Object getSeriesCategories(@NotNull Continuation<? super Response<List<Category>>> continuation);

    @HttpGet("streams?type=live")
    @Nullable
    Object getLiveStreams(@NotNull Continuation<? super Response<List<Channel>>> continuation);

    @HttpGet("streams?type=movie")
    @Nullable
    Object getMovieStreams(@NotNull Continuation<? super Response<List<Movie>>> continuation);

    @HttpGet("streams?type=series")
    @Nullable
    Object getSeriesStreams(@NotNull Continuation<? super Response<List<Series>>> continuation);

    @HttpGet("streams/catchups/{id}")
    @Nullable
    Object getStreamCatchups(@PathParam("id") int streamId,
            @NotNull Continuation<? super Response<Map<String, List<Catchup>>>> continuation);

    @HttpGet("movies/show/{id}")
    @Nullable
    Object getMovieInfo(@PathParam("id") int movieId,
            @NotNull Continuation<? super Response<MovieInfo>> continuation);

    @HttpGet("series/info/{id}")
    @Nullable
    Object getSeriesInfo(@PathParam("id") int seriesId,
            @NotNull Continuation<? super Response<SeriesInfo>> continuation);

    @HttpGet("series/seasons/{id}")
    @Nullable
    Object getSeriesSeasons(@PathParam("id") int seriesId,
            @NotNull Continuation<? super Response<List<Season>>> continuation);

    @HttpGet("series/episodes/{series}/{season}")
    @Nullable
    Object getSeriesEpisodes(@PathParam("series") int seriesId, @PathParam("season") int seasonId,
            @NotNull Continuation<? super Response<List<Episode>>> continuation);

    @HttpPost("report")
    @FormEncoded
    @Nullable
    Object sendReport(@FormField("data") @NotNull String data,
            @NotNull Continuation<? super Response<Object>> continuation);

    @HttpGet("themes")
    @Nullable
    Object getThemes(@QueryParam("app_id") @NotNull String appId,
            @NotNull Continuation<? super Response<List<AppTheme>>> continuation);

    @HttpGet("themes/get/{id}")
    @Nullable
    Object getTheme(@PathParam("id") int themeId, @NotNull Continuation<? super Response<AppTheme>> continuation);

    @HttpGet("players")
    @Nullable
    Object getPlayers(@QueryParam("app_id") @NotNull String appId,
            @NotNull Continuation<? super Response<List<PlayerItem>>> continuation);

    @HttpGet("messages")
    @Nullable
    Object getMessages(@NotNull Continuation<? super Response<List<Message>>> continuation);

    @HttpPost("messages/send")
    @FormEncoded
    @Nullable
    Object sendMessage(@FormField("data") @NotNull String data,
            @NotNull Continuation<? super Response<Message>> continuation);

    @HttpGet("messages/read/{id}")
    @Nullable
    Object readMessage(@PathParam("id") @NotNull Object messageId,
            @NotNull Continuation<? super Response<Object>> continuation);

    @HttpGet("event-categories")
    @Nullable
    Object getEventCategories(@NotNull Continuation<? super Response<List<EventCategory>>> continuation);

    @HttpGet("event-categories/schedule-dates/{id}")
    @Nullable
    Object getEventCategoryScheduleDates(@PathParam("id") int categoryId,
            @NotNull Continuation<? super Response<List<Date>>> continuation);

    @HttpPost("watching/sync")
    @FormEncoded
    @Nullable
    Object syncWatching(@FormField("data") @NotNull String data, @QueryParam("time") long lastSync,
            @NotNull Continuation<? super Response<WatchStatusData>> continuation);

    @HttpPost("favorites/sync")
    @FormEncoded
    @Nullable
    Object syncFavorites(@FormField("data") @NotNull String data, @QueryParam("time") long lastSync,
            @NotNull Continuation<? super Response<List<Favorite>>> continuation);

}
