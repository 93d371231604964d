/*
 * Reads and writes Series rows through Room from coroutines. insertItem, insertAll, deleteByIds,
 * getAllIds, getById and getByFilter each hand a Callable to CoroutinesRoom.execute. The writes
 * pass the transaction flag, and the reads pass false with a CancellationSignal. getById and
 * getByFilter share one SELECT that joins each series with its latest SeriesStatus values and a
 * Favorite count. getById maps that row into a SeriesResult, using the constructor for the joined
 * fields and setters for the Series columns. observeQuery returns a PagingSource over a query the
 * caller builds, and runInTransaction runs a caller's block inside withTransaction via the static
 * runBlock bridge.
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

import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Series DAO. Series results carry the episode, position and status of the series' most recently
 * updated SeriesStatus row and is_favorite, the count of series Favorite rows that are not removed.
 */
public final class SeriesDaoImpl extends SeriesDao {
    public final RoomDatabase database;
    public final SeriesInsertionAdapter insertAdapter;

    /**
     * Only database and the insert adapter are kept in fields, and every method below runs against
     * that one database.
     */
    public SeriesDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new SeriesInsertionAdapter(__db);
        // The delete and update adapters are built but not kept.
        new SeriesDeletionAdapter(__db);
        new SeriesUpdateAdapter(__db);
    }

    @Override
    public final Object insertItem(Series item, Continuation<? super Long> $completion) {
        // true sends the insert down Room's transaction path, and the Long the callable returns
        // completes the coroutine.
        return CoroutinesRoom.execute(database, true, new SeriesInsertCallable(this, item), $completion);
    }

    @Override
    public final Object insertAll(List<Series> list, Continuation<? super Unit> $completion) {
        // The callable receives this DAO and the list as given, and runs on the transaction path
        // like insertItem.
        return CoroutinesRoom.execute(database, true, new SeriesInsertAllCallable(this, list), $completion);
    }

    @Override
    public final <R> Object runInTransaction(Function2<? super BaseDao<Series>, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> $completion) {
        // The block runs inside a Room transaction through runBlock.
        return RoomDatabaseKt.withTransaction(database, new DaoDelegateFunction(this, block, 1), $completion);
    }

    /**
     * Static bridge that lets code outside this class reach the base class runInTransaction, even
     * though this class overrides it.
     */
    public static Object runBlock(SeriesDaoImpl dao, Function2 block, Continuation $completion) {
        return dao.runInTransactionSuper(block, $completion);
    }

    private Object runInTransactionSuper(Function2 block, Continuation $completion) {
        // super. skips this class's override. Calling runInTransaction here would wrap the block
        // in withTransaction again instead of running it.
        return super.runInTransaction(block, $completion);
    }

    @Override
    public final Object deleteByIds(final List<Integer> list, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The IN list needs one placeholder per id, so the SQL is built on each call. For
                // example, ids [4, 9] give DELETE FROM Series WHERE seriesId IN (?,?), with 4
                // bound at 1 and 9 at 2.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM Series WHERE seriesId IN (");
                final int _inputSize = list.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // The statement is compiled fresh on each call, since its text depends on the list
                // size.
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                for (Integer _item : list) {
                    // A null id binds NULL. In SQL, seriesId IN (NULL) is never true, so that
                    // element deletes nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Binding happens before the transaction opens. The delete then commits as one
                // step, or endTransaction rolls it back if it throws.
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
    public final Object getAllIds(Continuation<? super List<Integer>> $completion) {
        final String _sql = "SELECT seriesId FROM Series";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Integer>>() {
            @Override
            public final List<Integer> call() {
                final Cursor _cursor = database.query(_statement, null);
                try {
                    // The cursor count presizes the list. Ids come from column 0, the only column
                    // selected, and arrive in no fixed order because the SQL has no ORDER BY.
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        // A NULL seriesId is kept as a null element rather than skipped, so the
                        // list size equals the row count.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getInt(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public final PagingSource<Integer, SeriesResult> observeQuery(SupportSQLiteQuery query) {
        // The caller's query reads Series, SeriesStatus and Favorite, so a change to any of them
        // invalidates the source.
        return new SeriesResultMapper(query, database, "Series", "SeriesStatus", "Favorite");
    }

    @Override
    public final Object getById(int i, Continuation<? super SeriesResult> $completion) {
        // The LEFT JOIN keeps a series that has no SeriesStatus rows, leaving episodeId, position
        // and status NULL. In the grouped subquery, SQLite takes the bare columns from the row
        // that MAX(updatedAt) picks in each seriesId group. is_favorite is a count, so two
        // matching Favorite rows give 2.
        final String _sql = "SELECT S.*,SS.episodeId,SS.position,SS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=S.seriesId AND type='series' AND removed=0) AS is_favorite FROM Series AS S LEFT JOIN (SELECT seriesId,episodeId,position,status,MAX(updatedAt) FROM SeriesStatus GROUP BY seriesId) SS ON S.seriesId=SS.seriesId WHERE S.seriesId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is bound as a long. An id with no series gives an empty cursor.
        _statement.bindLong(_argIndex, i);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<SeriesResult>() {
            @Override
            public final SeriesResult call() {
                final Cursor _cursor = database.query(_statement, null);
                try {
                    // Every S.* column and every joined column must be present in the result, or
                    // getColumnIndexOrThrow throws before any row is read.
                    final int _num = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _seriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
                    final int _cover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _plot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
                    final int _cast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
                    final int _director = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
                    final int _genre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _releaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _lastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    final int _rating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _categoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _youtubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
                    final int _episodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
                    final int _episodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
                    final int _position = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _is_favorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final SeriesResult _result;
                    if (_cursor.moveToFirst()) {
                        // episodeId, position and status use boxed types because the LEFT JOIN
                        // leaves them NULL for a series without SeriesStatus rows. A NULL becomes
                        // null, not 0.
                        final Integer _tmpEpisodeId;
                        if (_cursor.isNull(_episodeId)) {
                            _tmpEpisodeId = null;
                        } else {
                            _tmpEpisodeId = _cursor.getInt(_episodeId);
                        }
                        final Long _tmpPosition;
                        if (_cursor.isNull(_position)) {
                            _tmpPosition = null;
                        } else {
                            _tmpPosition = _cursor.getLong(_position);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_status)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_status);
                        }
                        final boolean _tmpIsFavorite;
                        // Any non-zero count means favorite: 0 gives false, and 1 or 2 give true.
                        _tmpIsFavorite = _cursor.getInt(_is_favorite) != 0;
                        // The constructor takes the joined values in the order isFavorite,
                        // episodeId, status, position, which differs from the SELECT order. The
                        // Series columns are then filled by setters.
                        _result = new SeriesResult(_tmpIsFavorite, _tmpEpisodeId, _tmpStatus, _tmpPosition);
                        _result.setNum(_cursor.getInt(_num));
                        _result.setName(_cursor.getString(_name));
                        _result.setSeriesId(_cursor.getInt(_seriesId));
                        // cover, plot, cast, director, genre, releaseDate and youtubeTrailer are
                        // NULL-checked, while num, seriesId, lastModified, rating, categoryId and
                        // episodeRunTime are read with getInt directly.
                        _result.setCover(_cursor.isNull(_cover) ? null : _cursor.getString(_cover));
                        _result.setPlot(_cursor.isNull(_plot) ? null : _cursor.getString(_plot));
                        _result.setCast(_cursor.isNull(_cast) ? null : _cursor.getString(_cast));
                        _result.setDirector(_cursor.isNull(_director) ? null : _cursor.getString(_director));
                        _result.setGenre(_cursor.isNull(_genre) ? null : _cursor.getString(_genre));
                        _result.setReleaseDate(_cursor.isNull(_releaseDate) ? null : _cursor.getString(_releaseDate));
                        _result.setLastModified(_cursor.getInt(_lastModified));
                        _result.setRating(_cursor.getInt(_rating));
                        _result.setCategoryId(_cursor.getInt(_categoryId));
                        _result.setYoutubeTrailer(_cursor.isNull(_youtubeTrailer) ? null : _cursor.getString(_youtubeTrailer));
                        _result.setEpisodeRunTime(_cursor.getInt(_episodeRunTime));
                    } else {
                        // No series with this id.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor closes before the pooled query is released, whether a row was
                    // found, none was, or mapping threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The 20 most recently modified series.
     */
    @Override
    public final Object getByFilter(Continuation $completion) {
        // This is the getById SELECT without the id filter. LIMIT 20 caps the rows, and series
        // with equal lastModified come in no fixed order.
        final String _sql = "SELECT S.*,SS.episodeId,SS.position,SS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=S.seriesId AND type='series' AND removed=0) AS is_favorite FROM Series AS S LEFT JOIN (SELECT seriesId,episodeId,position,status,MAX(updatedAt) FROM SeriesStatus GROUP BY seriesId) SS ON S.seriesId=SS.seriesId ORDER BY S.lastModified DESC LIMIT 20";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // SeriesListQuery receives this DAO and the pooled query. Passing false with a signal
        // makes the read cancellable and keeps it outside a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new SeriesListQuery(this, _statement), $completion);
    }
}
