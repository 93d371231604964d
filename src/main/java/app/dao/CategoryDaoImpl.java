/*
 * Implements Category data access on Room. Writes are suspending calls through
 * CoroutinesRoom.execute. The observe methods return flows from CoroutinesRoom.createFlow, which
 * rerun their query whenever a listed table changes. Each read builds a RoomSQLiteQuery with its
 * arguments bound and passes it, together with this object, to a mapping callable such as
 * ArchiveCategoryCallable, which runs the query through the public database field. Inserts and
 * updates go through the nested adapters, which bind a Category's six fields to SQL placeholders
 * in a fixed order.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.welbera.dataprovider.models.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class CategoryDaoImpl extends CategoryDao {
    /**
     * The mapping callables read this field to run their queries.
     */
    public final RoomDatabase database;
    public final CategoryInsertAdapter insertAdapter;
    /**
     * update() applies this adapter's UPDATE statement inside an explicit transaction.
     */
    public final CategoryUpdateAdapter updateAdapter;

    public CategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CategoryInsertAdapter(database);
        // the delete adapter is built but not kept
        new CategoryDeleteAdapter(database);
        this.updateAdapter = new CategoryUpdateAdapter(database);
    }

    /**
     * Like every method here that takes a Continuation, this is a Kotlin suspend function seen
     * from Java: it returns either the result or the suspension marker. The true flag makes Room
     * run the task on its transaction executor.
     */
    @Override
    public Object insertItem(Category o, Continuation continuation) {
        Category category = (Category) o;
        return CoroutinesRoom.execute(this.database, true, new CategoryInsertTask(this, category), continuation);
    }

    /**
     * The whole list goes to one task through a single execute call.
     */
    @Override
    public Object insertAll(List categoryList, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new CategoryListInsertTask(this, categoryList), continuation);
    }

    /**
     * Emits the categories of one type sorted by categoryOrder, and emits again after any change
     * to the Category table.
     */
    @Override
    public Flow observeByType(String type) {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM Category WHERE categoryType=? ORDER BY categoryOrder", 1);
        sql.bindString(1, type);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Category"}, new CategoryListQuery(this, sql));
    }

    /**
     * Same as observeByType, but keeps only rows whose locked column is 0.
     */
    @Override
    public Flow observeByParent(String type) {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM Category WHERE categoryType=? And locked=0 ORDER BY categoryOrder", 1);
        sql.bindString(1, type);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Category"}, new UnlockedCategoryCallable(this, sql));
    }

    /**
     * The join yields one row per matching channel, and GROUP BY categoryId folds these into one
     * row per category. Both tables are watched, because a change in either one can change the
     * result.
     */
    @Override
    public Flow observeAll() {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT Category.* FROM Category JOIN Channel ON Category.categoryId = Channel.categoryId WHERE Channel.tvArchive != 0 GROUP BY Category.categoryId", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Category", "Channel"}, new ArchiveCategoryCallable(this, sql));
    }

    /**
     * Keeps live categories that have at least one channel. The channels are counted by a
     * correlated subquery instead of a join, so no grouping is needed.
     */
    @Override
    public Flow observeUnlocked() {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("\n        SELECT Category.* FROM Category WHERE categoryType='live' AND \n        (SELECT COUNT(*) FROM Channel WHERE Channel.categoryId=Category.categoryId)>0 \n        ORDER BY categoryOrder\n    ", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Category", "Channel"}, new CategoryRowsQuery(this, sql));
    }

    /**
     * Same join as observeAll with an added locked=0 filter. There is no ORDER BY, so rows come
     * back in whatever order SQLite produces for the grouping.
     */
    @Override
    public Flow observeLocked() {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT Category.* FROM Category JOIN Channel ON Category.categoryId = Channel.categoryId WHERE Channel.tvArchive != 0 And locked=0 GROUP BY Category.categoryId", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Category", "Channel"}, new UnlockedArchiveCategoryCallable(this, sql));
    }

    /**
     * The update runs in its own transaction. If handle throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the change back.
     */
    @Override
    public Object update(final Category category, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    updateAdapter.handle(category);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the categories of the given type whose ids are in the list.
     */
    @Override
    public Object setLockedByIds(final List<Integer> ids, final String categoryType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // The IN list gets one placeholder per id, so the SQL changes with the list size.
                // For example, ids [3, 7] give "DELETE FROM Category WHERE categoryType=? AND
                // categoryId IN (?,?)", with the type bound at index 1 and the ids at 2 and 3. An
                // empty list gives "IN ()", which SQLite accepts and which matches no row.
                StringBuilder _stringBuilder = new StringBuilder("DELETE FROM Category WHERE categoryType=").append("?").append(" AND categoryId IN (");
                int _inputSize = ids.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                // A null type is bound as NULL, and categoryType=NULL is never true in SQL, so
                // nothing is deleted.
                if (categoryType == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, categoryType);
                }
                int _argIndex;
                _argIndex = 2;
                for (Integer _item : ids) {
                    // A null id also matches no row, but it still takes its placeholder, which
                    // keeps the later indexes aligned.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item.intValue());
                    }
                    _argIndex++;
                }
                // The statement is compiled before the transaction opens and runs inside it, so on
                // an exception the delete is rolled back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getIdsByType(String type, Continuation<? super List<Integer>> continuation) {
        // This is a non-transactional read with a CancellationSignal, so cancelling the coroutine
        // can cancel the running query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT categoryId from Category WHERE categoryType=?", 1);
        _statement.bindString(1, type);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable() {
            @Override
            public Object call() {
                Cursor _cursor = database.query(_statement, null);
                try {
                    List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        // Reads column 0, the only selected column; a NULL id becomes a null list
                        // entry rather than 0.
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
                    // Released here because this statement serves a single call, unlike the flow
                    // queries, which keep theirs until finalization.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Binds a Category to the six INSERT placeholders in column order. OR REPLACE means an insert
     * that conflicts on a unique key deletes the old row and writes the new one.
     */
    public static final class CategoryInsertAdapter extends EntityInsertionAdapter {
        public CategoryInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `Category` (`categoryId`,`categoryName`,`parentId`,`locked`,`categoryType`,`categoryOrder`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, Object o) {
            Category value = (Category) o;
            stmt.bindLong(1, value.getCategoryId());
            if (value.getCategoryName() == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.getCategoryName());
            }
            stmt.bindLong(3, value.getParentId());
            // Booleans are stored as 1 for true and 0 for false, which matches the nonzero test
            // used when rows are read back.
            stmt.bindLong(4, value.isLocked() ? 1 : 0);
            if (value.getCategoryType() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.getCategoryType());
            }
            stmt.bindLong(6, value.getCategoryOrder());
        }
    }

    /**
     * Deletes the row whose categoryId matches; the id is the only value bound.
     */
    public static final class CategoryDeleteAdapter extends EntityDeletionOrUpdateAdapter {
        public CategoryDeleteAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `Category` WHERE `categoryId` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, Object o) {
            stmt.bindLong(1, ((Category) o).getCategoryId());
        }
    }

    /**
     * Rewrites all six columns of the row whose categoryId matches. UPDATE OR ABORT stops the
     * statement on a constraint violation.
     */
    public static final class CategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
        public CategoryUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "UPDATE OR ABORT `Category` SET `categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`categoryType` = ?,`categoryOrder` = ? WHERE `categoryId` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, Object o) {
            Category value = (Category) o;
            stmt.bindLong(1, value.getCategoryId());
            if (value.getCategoryName() == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.getCategoryName());
            }
            stmt.bindLong(3, value.getParentId());
            stmt.bindLong(4, value.isLocked() ? 1 : 0);
            if (value.getCategoryType() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.getCategoryType());
            }
            stmt.bindLong(6, value.getCategoryOrder());
            // Index 7 fills the WHERE clause with the same id as index 1. So a category with id 12
            // updates row 12 and keeps its id, and nothing changes unless that row already exists.
            stmt.bindLong(7, value.getCategoryId());
        }
    }
}
