/*
 * Inserts a list of movies through the DAO's insertion adapter in one transaction and returns Unit
 * for a Kotlin suspend call.
 */
package app.dao;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MovieListInsertTask implements Callable<Unit> {
    public final MovieDao2 dao;
    public final Collection items;

    public MovieListInsertTask(MovieDao2 movieDao2, List list) {
        this.dao = movieDao2;
        this.items = list;
    }

    @Override
    public final Unit call() {
        this.dao.database.beginTransaction();
        try {
            // A failing row throws before the commit, so no row of the list is kept.
            this.dao.insertAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
