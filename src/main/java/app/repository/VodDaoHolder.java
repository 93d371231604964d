/*
 * Holds a single HistoryDao under the name dao; the constructor only stores it.
 */
package app.repository;

import app.dao.HistoryDao;

import org.jetbrains.annotations.NotNull;

public final class VodDaoHolder {
    @NotNull
    public final HistoryDao dao;

    public VodDaoHolder(@NotNull HistoryDao dao) {
        this.dao = dao;
    }
}
