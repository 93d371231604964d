package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.welbera.dataprovider.models.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Category data access built on j1 helpers; each write runs in its own transaction.
 */
public final class CategoryDaoImpl extends CategoryDao {
    public final j1.s_2 database;
    public final CategoryInsertAdapter insertAdapter;
    public final CategoryUpdateAdapter updateAdapter;

    public CategoryDaoImpl(j1.s_2 database) {
        this.database = database;
        this.insertAdapter = new CategoryInsertAdapter(database);
        // the delete adapter is built but not kept
        new CategoryDeleteAdapter(database);
        this.updateAdapter = new CategoryUpdateAdapter(database);
    }

    @Override
    public Object insert(Object o, ob.d_2 continuation) {
        Category category = (Category) o;
        // The insert runs through j1.g_2.c with the continuation, so the caller suspends until it
        // completes.
        return j1.g_2.c(this.database, new CategoryInsertTask(this, category), continuation);
    }

    @Override
    public Object insertAll(List categoryList, ob.d_2 continuation) {
        return j1.g_2.c(this.database, new CategoryListInsertTask(this, categoryList), continuation);
    }

    @Override
    public ie.h0_2 observeByType(String type) {
        // The type is bound as parameter 1, and results are sorted by categoryOrder.
        j1.x sql = j1.x.g(1, "SELECT * FROM Category WHERE categoryType=? ORDER BY categoryOrder");
        sql.j(1, type);
        // Observers rerun the query when the Category table changes.
        return j1.g_2.a(this.database, new String[]{"Category"}, new CategoryListQuery(this, sql));
    }

    @Override
    public ie.h0_2 observeByParent(String type) {
        j1.x sql = j1.x.g(1, "SELECT * FROM Category WHERE categoryType=? And locked=0 ORDER BY categoryOrder");
        sql.j(1, type);
        return j1.g_2.a(this.database, new String[]{"Category"}, new UnlockedCategoryCallable(this, sql));
    }

    @Override
    public ie.h0_2 observeAll() {
        // Channel is listed among the watched tables because the join depends on it.
        j1.x sql = j1.x.g(0, "SELECT Category.* FROM Category JOIN Channel ON Category.categoryId = Channel.categoryId WHERE Channel.tvArchive != 0 GROUP BY Category.categoryId");
        return j1.g_2.a(this.database, new String[]{"Category", "Channel"}, new ArchiveCategoryCallable(this, sql));
    }

    @Override
    public ie.h0_2 observeUnlocked() {
        // Only live categories that have at least one channel are included.
        j1.x sql = j1.x.g(0, "\n        SELECT Category.* FROM Category WHERE categoryType='live' AND \n        (SELECT COUNT(*) FROM Channel WHERE Channel.categoryId=Category.categoryId)>0 \n        ORDER BY categoryOrder\n    ");
        return j1.g_2.a(this.database, new String[]{"Category", "Channel"}, new CategoryRowsQuery(this, sql));
    }

    @Override
    public ie.h0_2 observeLocked() {
        j1.x sql = j1.x.g(0, "SELECT Category.* FROM Category JOIN Channel ON Category.categoryId = Channel.categoryId WHERE Channel.tvArchive != 0 And locked=0 GROUP BY Category.categoryId");
        return j1.g_2.a(this.database, new String[]{"Category", "Channel"}, new UnlockedArchiveCategoryCallable(this, sql));
    }

    @Override
    public Object update(final Category category, ob.d_2 continuation) {
        return j1.g_2.c(this.database, new Callable() {
            @Override
            public kb.p_2 call() {
                // The update adapter writes the row by categoryId inside its own transaction.
                database.beginTransaction();
                try {
                    updateAdapter.handle(category);
                    database.setTransactionSuccessful();
                    return kb.p_2.a;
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
    public Object setLockedByIds(final List<Integer> ids, final String categoryType, ob.d_2<? super kb.p_2> continuation) {
        return j1.g_2.c(this.database, new Callable() {
            @Override
            public kb.p_2 call() {
                // Despite the method name, this runs a DELETE and sets no lock flag.
                StringBuilder _stringBuilder = android.support.v4.media.c_2.e("DELETE FROM Category WHERE categoryType=", "?", " AND categoryId IN (");
                int _inputSize = ids.size();
                // Adds one placeholder per id. An empty list yields IN (), which SQLite accepts
                // and which matches no rows.
                androidx.emoji2.text.b_2.a(_inputSize, _stringBuilder);
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                o1.f_2 _stmt = database.compileStatement(_sql);
                // A null type binds NULL, and categoryType=NULL matches nothing, so nothing is
                // deleted.
                if (categoryType == null) {
                    _stmt.O(1);
                } else {
                    _stmt.j(1, categoryType);
                }
                int _argIndex;
                // Ids start at parameter 2 because parameter 1 holds the type.
                _argIndex = 2;
                for (Integer _item : ids) {
                    if (_item == null) {
                        // A null id binds NULL, which IN never matches.
                        _stmt.O(_argIndex);
                    } else {
                        _stmt.v(_argIndex, _item.intValue());
                    }
                    _argIndex++;
                }
                database.beginTransaction();
                try {
                    // The statement is compiled before the transaction begins and executed inside
                    // it.
                    _stmt.k();
                    database.setTransactionSuccessful();
                    return kb.p_2.a;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getIdsByType(String type, ob.d_2<? super List<Integer>> continuation) {
        final j1.x _statement = j1.x.g(1, "SELECT categoryId from Category WHERE categoryType=?");
        _statement.j(1, type);
        // The cancellation signal lets the one-shot query be cancelled along with the caller.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return j1.g_2.b(this.database, _cancellationSignal, new Callable() {
            @Override
            public Object call() {
                Cursor _cursor = database.query(_statement, null);
                try {
                    List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        // Column 0 is categoryId, the only selected column; SQL NULL is kept as a
                        // null element.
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
                    // A one-shot statement is released right after use.
                    _statement.q();
                }
            }
        }, continuation);
    }

    /**
     * INSERT OR REPLACE means a row with an existing categoryId is overwritten rather than
     * rejected.
     */
    public static final class CategoryInsertAdapter extends j1.l_2 {
        public CategoryInsertAdapter(j1.s_2 database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `Category` (`categoryId`,`categoryName`,`parentId`,`locked`,`categoryType`,`categoryOrder`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        public void bind(o1.f_2 stmt, Object o) {
            Category value = (Category) o;
            stmt.v(1, value.getCategoryId());
            if (value.getCategoryName() == null) {
                stmt.O(2);
            } else {
                stmt.j(2, value.getCategoryName());
            }
            stmt.v(3, value.getParentId());
            // Booleans are stored as 1 or 0.
            stmt.v(4, value.isLocked() ? 1 : 0);
            if (value.getCategoryType() == null) {
                stmt.O(5);
            } else {
                stmt.j(5, value.getCategoryType());
            }
            stmt.v(6, value.getCategoryOrder());
        }
    }

    /**
     * Deletes by categoryId only.
     */
    public static final class CategoryDeleteAdapter extends j1.k_2 {
        public CategoryDeleteAdapter(j1.s_2 database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `Category` WHERE `categoryId` = ?";
        }

        @Override
        public void bind(o1.f_2 stmt, Object o) {
            stmt.v(1, ((Category) o).getCategoryId());
        }
    }

    public static final class CategoryUpdateAdapter extends j1.k_2 {
        public CategoryUpdateAdapter(j1.s_2 database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // UPDATE OR ABORT rolls back the statement on a constraint clash, such as setting
            // categoryId to an id already in use.
            return "UPDATE OR ABORT `Category` SET `categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`categoryType` = ?,`categoryOrder` = ? WHERE `categoryId` = ?";
        }

        @Override
        public void bind(o1.f_2 stmt, Object o) {
            Category value = (Category) o;
            stmt.v(1, value.getCategoryId());
            if (value.getCategoryName() == null) {
                stmt.O(2);
            } else {
                stmt.j(2, value.getCategoryName());
            }
            stmt.v(3, value.getParentId());
            stmt.v(4, value.isLocked() ? 1 : 0);
            if (value.getCategoryType() == null) {
                stmt.O(5);
            } else {
                stmt.j(5, value.getCategoryType());
            }
            stmt.v(6, value.getCategoryOrder());
            // Parameter 7 is the WHERE key, so this cannot move a row to a different id unless the
            // bound id changes as well.
            stmt.v(7, value.getCategoryId());
        }
    }
}
