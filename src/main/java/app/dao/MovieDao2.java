/*
 * Reads and writes movies through Room. Each result combines the Movie row with its playback
 * position and status from MovieStatus and a favourite count from Favorite. Suspending reads run
 * on Room's executors with a cancellation signal. Writes run in transactions. The recent-movies
 * query and the paged query hand their statement to separate mapper classes. Like the channel DAO,
 * runInTransaction sends the inherited default through a static bridge so that it runs inside
 * withTransaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.MovieResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Movie DAO. Movie results carry the MovieStatus position and status and is_favorite, the count of
 * movie Favorite rows that are not removed.
 */
public final class MovieDao2 extends MovieDao {
    /**
     * The database used by every callable, mapper and delete in this class.
     */
    public final RoomDatabase database;
    /**
     * Kept in a field, unlike the delete and update adapters. The insert tasks are given this DAO
     * instance.
     */
    public final MovieInsertAdapter insertAdapter;

    public MovieDao2(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new MovieInsertAdapter(__db);
        // The delete and update adapters are built but not kept.
        new MovieDeleteAdapter(__db);
        new MovieUpdateAdapter(__db);
    }

    @Override
    public final Object insertItem(Movie item, Continuation<? super Long> $completion) {
        // True runs the insert task inside a write transaction, and the result is the Long that
        // task returns.
        return CoroutinesRoom.execute(database, true, new MovieInsertTask(this, item), $completion);
    }

    @Override
    public final Object insertAll(List<Movie> list, Continuation<? super Unit> $completion) {
        // The list is written in a single transaction, so a failure part-way through rolls back
        // the whole call.
        return CoroutinesRoom.execute(database, true, new MovieListInsertTask(this, list), $completion);
    }

    @Override
    public final <R> Object runInTransaction(Function2<? super BaseDao<Movie>, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> $completion) {
        // The block runs inside a Room transaction through runBlock.
        return RoomDatabaseKt.withTransaction(database, new DaoDelegateFunction(this, block, 0), $completion);
    }

    /**
     * Static entry used by DaoDelegateFunction. It reaches the super implementation through the
     * private method below, which only this class can call.
     */
    public static Object runBlock(MovieDao2 dao, Function2 block, Continuation $completion) {
        return dao.runInTransactionSuper(block, $completion);
    }

    private Object runInTransactionSuper(Function2 block, Continuation $completion) {
        // Calling the overriding runInTransaction here would reopen withTransaction and recurse.
        return super.runInTransaction(block, $completion);
    }

    /**
     * The 20 most recently added movies.
     */
    @Override
    public final Object getMoviesForSections(Continuation $completion) {
        // The LEFT JOIN keeps movies that have no MovieStatus row; for those, position and status
        // are NULL. The statement is handed to MovieQueryCallable and is not released in this
        // method.
        final String _sql = "SELECT M.*,MS.position,MS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=M.streamId AND type='movie' AND removed=0) AS is_favorite FROM Movie AS M LEFT JOIN MovieStatus MS ON M.streamId=MS.movieId ORDER BY M.added DESC LIMIT 20";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new MovieQueryCallable(this, _statement), $completion);
    }

    /**
     * The query comes from the caller unchanged. The only thing added here is the list of tables
     * whose changes invalidate the paging source.
     */
    @Override
    public final PagingSource<Integer, MovieResult> observeMoviesByQuery(SupportSQLiteQuery query) {
        // The caller's query reads Movie, MovieStatus and Favorite, so a change to any of them
        // invalidates the source.
        return new MovieResultMapper(query, database, "Movie", "MovieStatus", "Favorite");
    }

    @Override
    public final Object deleteByIds(final List<Integer> list, Continuation<? super Unit> $completion) {
        // Runs as a write on Room's executor, and the IN list is built to fit the size of the
        // list.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM Movie WHERE streamId IN (");
                final int _inputSize = list.size();
                // One placeholder per element. For example, [3, null, 8] gives "IN (?,?,?)", and
                // because the null binds as NULL, only movies 3 and 8 are deleted.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                for (Integer _item : list) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Nested inside execute's own transaction. If executeUpdateDelete throws,
                // endTransaction runs without the success mark and the delete is rolled back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object getMovieIds(Continuation<? super List<Integer>> $completion) {
        // No ORDER BY, so the ids come back in whatever order SQLite returns them.
        final String _sql = "SELECT streamId FROM Movie";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Integer>>() {
            @Override
            public final List<Integer> call() {
                final Cursor _cursor = database.query(_statement, null);
                try {
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        // A NULL streamId is added as a null element.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getInt(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement happen even when reading
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public final Object getMovieById(int id, Continuation<? super MovieResult> $completion) {
        // If MovieStatus holds more than one row for the movie, the join returns several rows, and
        // only the first is read below.
        final String _sql = "SELECT M.*,MS.position,MS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=M.streamId AND type='movie' AND removed=0) AS is_favorite FROM Movie AS M LEFT JOIN MovieStatus MS ON M.streamId=MS.movieId WHERE M.streamId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<MovieResult>() {
            @Override
            public final MovieResult call() {
                final Cursor _cursor = database.query(_statement, null);
                try {
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final MovieResult _result;
                    // Position is held as a nullable Long so that a movie with no MovieStatus row
                    // gives null instead of 0.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpPosition;
                        if (_cursor.isNull(_cursorIndexOfPosition)) {
                            _tmpPosition = null;
                        } else {
                            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final boolean _tmpIsFavorite;
                        // The favourite count becomes a boolean. A count of 0 gives false, and any
                        // positive count gives true.
                        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
                        // The three joined values go to the constructor, and the Movie columns are
                        // then set one by one.
                        _result = new MovieResult(_tmpIsFavorite, _tmpStatus, _tmpPosition);
                        _result.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
                        _result.setNum(_cursor.getInt(_cursorIndexOfNum));
                        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                        _result.setStreamType(_cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType));
                        _result.setStreamIcon(_cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon));
                        _result.setRating(_cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getString(_cursorIndexOfRating));
                        _result.setAdded(_cursor.getLong(_cursorIndexOfAdded));
                        // categoryId is read as an int here, while the channel DAO reads its
                        // categoryId as a long.
                        _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                        _result.setContainerExtension(_cursor.isNull(_cursorIndexOfContainerExtension) ? null : _cursor.getString(_cursorIndexOfContainerExtension));
                    } else {
                        // No movie with this id.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
