package app.dao;

import com.welbera.dataprovider.models.History;

import org.jetbrains.annotations.NotNull;

/**
 * DAO for watch history entries.
 */
public abstract class HistoryDao extends BaseDao<History> {
    @NotNull
    public abstract HistoryCursorMapper observeAll();

    /**
     * The watch history, paged; the same source as observeAll.
     */
    @NotNull
    public final HistoryCursorMapper pagedHistory() {
        return observeAll();
    }
}
