package app.dao;

import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.MovieResult;

import app.home.LoadSectionsContinuation;
import h1.p3_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Movie data access; methods taking a continuation are suspending and return their result through
 * it.
 */
public abstract class MovieDao extends BaseDao<Movie> {
    @Nullable
    public abstract Object getMoviesForSections(@NotNull LoadSectionsContinuation continuation);

    @NotNull
    public abstract p3_2 observeMoviesByQuery(@NotNull o1.a_2 query);

    /**
     * Deletes the movies whose ids are in the list.
     */
    @Nullable
    public abstract Object deleteByIds(@NotNull List<Integer> list, @NotNull ob.d_2<? super kb.p_2> continuation);

    @Nullable
    public abstract Object getMovieIds(@NotNull ob.d_2<? super List<Integer>> continuation);

    /**
     * Delivers the movie with the given id.
     */
    @Nullable
    public abstract Object getMovieById(int id, @NotNull ob.d_2<? super MovieResult> continuation);
}
