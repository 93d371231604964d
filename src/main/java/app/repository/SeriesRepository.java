/*
 * Builds paged series listings by assembling raw SQL for the DAO's observeQuery. The query is
 * chosen by the category id, and an ordering fragment from DataUtilsKt.buildOrderClause is
 * appended to it.
 */
package app.repository;

import androidx.paging.PagingSource;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.api.AuthInterceptor;
import app.dao.SeriesDao;
import app.data.AppPreferences;
import app.data.DataUtilsKt;
import com.welbera.dataprovider.models.SeriesResult;
import com.welbera.dataprovider.models.SortOrder2;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class SeriesRepository extends BaseRepository {
    @NotNull
    public final SeriesDao seriesDao;

    public SeriesRepository(@NotNull AppPreferences settings, @NotNull AuthInterceptor authInterceptor,
            @NotNull SeriesDao seriesDao) {
        super(settings, authInterceptor);
        this.seriesDao = seriesDao;
    }

    // A positive id selects one category, -1 selects all series, any other id selects the favorites.
    @NotNull
    public final PagingSource<Integer, SeriesResult> pagedSeries(int categoryId, @NotNull SortOrder2 order) {
        // For example, categoryId 12 takes this branch and is bound to the single ? placeholder,
        // while 0 or -5 fall through to the favorites query.
        if (categoryId > 0) {
            // The subquery keeps one SeriesStatus row per series, the one with the latest
            // updatedAt, because SQLite takes bare columns from the MAX row. The LEFT JOIN keeps
            // series with no status, leaving their status columns null, and is_favorite counts the
            // non-removed 'series' favorites for the row.
            String query = StringsKt.trimIndent("\n        SELECT S.*,SS.episodeId,SS.position,SS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=S.seriesId AND type='series' AND removed=0) AS is_favorite \n        FROM Series AS S LEFT JOIN (SELECT *,MAX(updatedAt) FROM SeriesStatus SS1 GROUP BY seriesId) SS ON S.seriesId=SS.seriesId WHERE \n        S.categoryId=? "
                    + DataUtilsKt.buildOrderClause(order, false) + "\n        ");
            return seriesDao.observeQuery(new SimpleSQLiteQuery(query, new Integer[]{categoryId}));
        } else if (categoryId == -1) {
            String query = StringsKt.trimIndent("\n        SELECT S.*,SS.episodeId,SS.position,SS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=S.seriesId AND type='series' AND removed=0) AS is_favorite \n        FROM Series AS S LEFT JOIN (SELECT *,MAX(updatedAt) FROM SeriesStatus SS1 GROUP BY seriesId) SS ON S.seriesId=SS.seriesId "
                    + DataUtilsKt.buildOrderClause(order, false) + "\n        ");
            // This query has no placeholders, so the bind arguments are null.
            return seriesDao.observeQuery(new SimpleSQLiteQuery(query, null));
        } else {
            // The INNER JOIN drops series with no matching favorite, so is_favorite can be the
            // constant 1.
            String query = StringsKt.trimIndent("\n        SELECT S.*,SS.episodeId,SS.position,SS.status,1 AS is_favorite FROM Series AS S INNER JOIN Favorite AS F ON S.seriesId=F.reference LEFT JOIN \n        (SELECT *,MAX(updatedAt) FROM SeriesStatus SS1 GROUP BY seriesId) SS ON S.seriesId=SS.seriesId WHERE F.type='series' AND \n        F.removed=0 "
                    + DataUtilsKt.buildOrderClause(order, false) + "\n        ");
            return seriesDao.observeQuery(new SimpleSQLiteQuery(query, null));
        }
    }
}
