package androidx.room.paging;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.CoroutinesRoom;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for room-paging's LimitOffsetPagingSource (room-paging 2.5 is not served here; only
 * the members the DAOs call). Pages a Room query with LIMIT/OFFSET, keyed by row position. The first load counts the rows
 * and reads the first page in one transaction; a change to any of the given tables invalidates the
 * source.
 */
public abstract class LimitOffsetPagingSource<Value> extends PagingSource<Integer, Value> {
    private final RoomSQLiteQuery sourceQuery;
    private final RoomDatabase db;
    // -1 until the first load has counted the rows.
    private final AtomicInteger itemCount = new AtomicInteger(-1);
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private final InvalidationTracker.Observer observer;

    protected LimitOffsetPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        this.sourceQuery = sourceQuery;
        this.db = db;
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> tables) {
                invalidate();
            }
        };
    }

    protected LimitOffsetPagingSource(SupportSQLiteQuery supportSQLiteQuery, RoomDatabase db, String... tables) {
        this(RoomSQLiteQuery.copyFrom(supportSQLiteQuery), db, tables);
    }

    protected abstract List<Value> convertRows(Cursor cursor);

    @Override
    public Object load(final LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Value>> continuation) {
        return CoroutinesRoom.execute(db, false, new Callable<LoadResult<Integer, Value>>() {
            @Override
            public LoadResult<Integer, Value> call() {
                if (registered.compareAndSet(false, true)) {
                    // Weak, so the tracker does not keep a discarded source alive.
                    db.getInvalidationTracker().addWeakObserver(observer);
                }
                final int tempCount = itemCount.get();
                if (tempCount == -1) {
                    return db.runInTransaction(new Callable<LoadResult<Integer, Value>>() {
                        @Override
                        public LoadResult<Integer, Value> call() {
                            int count = queryItemCount();
                            itemCount.set(count);
                            return queryDatabase(params, count);
                        }
                    });
                }
                LoadResult<Integer, Value> loadResult = queryDatabase(params, tempCount);
                // Picks up writes made since the count, so a stale page is not handed out.
                db.getInvalidationTracker().refreshVersionsSync();
                if (getInvalid()) {
                    return new LoadResult.Invalid<Integer, Value>();
                }
                return loadResult;
            }
        }, continuation);
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, Value> state) {
        Integer anchorPosition = state.getAnchorPosition();
        if (anchorPosition == null) {
            return null;
        }
        // Starts the refresh half an initial load before the anchor.
        return Math.max(0, anchorPosition - state.getConfig().initialLoadSize / 2);
    }

    @Override
    public boolean getJumpingSupported() {
        return true;
    }

    private int queryItemCount() {
        String countQuery = "SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(countQuery, sourceQuery.getArgCount());
        query.copyArgumentsFrom(sourceQuery);
        Cursor cursor = db.query(query, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private LoadResult<Integer, Value> queryDatabase(LoadParams<Integer> params, int count) {
        Integer paramsKey = params.getKey();
        int key = paramsKey == null ? 0 : paramsKey;
        int loadSize = params.getLoadSize();
        int limit;
        int offset;
        if (params instanceof LoadParams.Prepend) {
            // Prepend loads the rows just before key, clipped at the start.
            limit = key < loadSize ? key : loadSize;
            offset = key < loadSize ? 0 : key - loadSize;
        } else if (params instanceof LoadParams.Append) {
            limit = loadSize;
            offset = key;
        } else {
            // A refresh key past the end loads the last page instead.
            limit = loadSize;
            offset = key >= count ? Math.max(0, count - loadSize) : key;
        }
        int argCount = sourceQuery.getArgCount();
        String limitOffsetQuery = "SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(limitOffsetQuery, argCount + 2);
        query.copyArgumentsFrom(sourceQuery);
        query.bindLong(argCount + 1, limit);
        query.bindLong(argCount + 2, offset);
        Cursor cursor = db.query(query, null);
        List<Value> data;
        try {
            data = convertRows(cursor);
        } finally {
            cursor.close();
            query.release();
        }
        int nextPosToLoad = offset + data.size();
        Integer nextKey = (data.isEmpty() || data.size() < limit || nextPosToLoad >= count) ? null : nextPosToLoad;
        Integer prevKey = (offset <= 0 || data.isEmpty()) ? null : offset;
        return new LoadResult.Page<Integer, Value>(data, prevKey, nextKey, offset, Math.max(0, count - nextPosToLoad));
    }
}
