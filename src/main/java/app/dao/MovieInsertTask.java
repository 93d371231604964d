/*
 * Inserts one Movie through the DAO's insertion adapter inside an explicit transaction and returns
 * the new row id, as a Callable that the DAO hands to a coroutine runner.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;

import com.welbera.dataprovider.models.Movie;

import java.util.concurrent.Callable;

public final class MovieInsertTask implements Callable<Long> {
    public final MovieDao2 dao;
    public final Movie movie;

    public MovieInsertTask(MovieDao2 movieDao2, Movie movie) {
        this.dao = movieDao2;
        this.movie = movie;
    }

    @Override
    public final Long call() {
        this.dao.database.beginTransaction();
        try {
            EntityInsertionAdapter<Movie> entityInsertionAdapter = this.dao.insertAdapter;
            Movie movie = this.movie;
            Long insertAndReturnId = Long.valueOf(entityInsertionAdapter.insertAndReturnId(movie));
            // Reached only after the insert returns, so an exception skips the commit and
            // endTransaction in the finally block rolls it back.
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
