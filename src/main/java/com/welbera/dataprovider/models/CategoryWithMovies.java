/*
 * Pairs an optional Category with the Movie list that belongs to it, and compares and hashes by
 * both parts together.
 */
package com.welbera.dataprovider.models;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryWithMovies
{
    @Nullable
    private Category category;
    @NotNull
    private List<Movie> movies;

    @NotNull
    public String toString() {
        return "CategoryWithMovies(category=" + this.category + ", movies=" + this.movies + ')';
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryWithMovies) {
                CategoryWithMovies other = (CategoryWithMovies)obj;
                if (Intrinsics.areEqual(this.category, other.category) && Intrinsics.areEqual(this.movies, other.movies)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Category category = this.category;
        // A missing category counts as 0, so a new instance hashes to 0 * 31 + 1 = 1, the hash of
        // an empty list.
        int categoryHash = category != null ? category.hashCode() : 0;
        return categoryHash * 31 + this.movies.hashCode();
    }

    /**
     * movies starts as an empty, modifiable ArrayList rather than null, so hashCode can call
     * movies.hashCode() without a null check.
     */
    public CategoryWithMovies() {
        ArrayList<Movie> list = new ArrayList<>();
        this.category = (Category)null;
        this.movies = list;
    }
}
