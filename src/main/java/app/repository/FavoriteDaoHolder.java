/*
 * Wraps one FavoriteDao in a final field that is set once, at construction.
 */
package app.repository;

import app.dao.FavoriteDao;

import org.jetbrains.annotations.NotNull;

public final class FavoriteDaoHolder {
    @NotNull
    public final FavoriteDao favoriteDao;

    public FavoriteDaoHolder(@NotNull FavoriteDao dao) {
        this.favoriteDao = dao;
    }
}
