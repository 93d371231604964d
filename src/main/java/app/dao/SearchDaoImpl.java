/*
 * Builds a paged title search across movies, series and live channels. findByType binds one search
 * string into all three LIKE placeholders and hands the statement to a SearchResultMapper, which
 * pages the results and maps the rows.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class SearchDaoImpl extends ProviderDao {
    public final RoomDatabase database;

    public SearchDaoImpl(final RoomDatabase database) {
        this.database = database;
    }

    @Override
    public SearchResultMapper findByType(final String name) {
        // Each branch keeps only items whose category has locked = 0 and tags its rows with a
        // literal type. UNION ALL keeps duplicates, and ORDER BY name sorts the combined result.
        // The string is used as given, so the caller adds wildcards: '%star%' matches any name
        // containing star.
        final String _sql = "\n" +
                "        SELECT M.streamId as id,M.name,M.streamIcon as cover,'movie' as type FROM Movie M \n" +
                "            JOIN Category C ON M.categoryId=C.categoryId WHERE C.locked=0 AND M.name LIKE ? \n" +
                "        UNION ALL \n" +
                "        SELECT S.seriesId as id,S.name,S.cover as cover,'series' as type FROM Series S \n" +
                "            JOIN Category SC ON S.categoryId=SC.categoryId WHERE SC.locked=0 AND S.name LIKE ?\n" +
                "        UNION ALL\n" +
                "        SELECT Ch.streamId as id,Ch.name,Ch.streamIcon as cover,'live' as type FROM Channel Ch \n" +
                "            JOIN Category Cat ON Ch.categoryId=Cat.categoryId WHERE Cat.locked=0 AND Ch.name LIKE ?\n" +
                "        ORDER BY name\n" +
                "    ";
        final int _argCount = 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null name binds NULL, and name LIKE NULL is never true, so the search then returns no
        // rows.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 3;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // These table names tell Room which tables to watch; a change to any of them invalidates
        // the paging source.
        return new SearchResultMapper(_statement, database, "Movie","Category","Series","Channel");
    }
}
