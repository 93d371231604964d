package app.repository;

import app.dao.FavoriteDao;

import org.jetbrains.annotations.NotNull;

/**
 * Thin wrapper around FavoriteDao.
 */
public final class FavoriteRepository {
    @NotNull
    public final FavoriteDao dao;

    public FavoriteRepository(@NotNull FavoriteDao dao) {
        this.dao = dao;
    }
}
