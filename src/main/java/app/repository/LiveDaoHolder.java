/*
 * Holds a single ReminderDao under the name dao; the constructor only stores it.
 */
package app.repository;

import app.dao.ReminderDao;

import org.jetbrains.annotations.NotNull;

public final class LiveDaoHolder {
    @NotNull
    public final ReminderDao dao;

    public LiveDaoHolder(@NotNull ReminderDao dao) {
        this.dao = dao;
    }
}
