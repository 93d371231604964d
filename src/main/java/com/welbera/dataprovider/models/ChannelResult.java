/*
 * Extends a Channel with a favourite flag and a programme list, and lets menus show the channel by
 * its stream id and name. toString, equals and hashCode cover only these two added fields, not the
 * inherited channel data.
 */
package com.welbera.dataprovider.models;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelResult extends Channel implements Menu
{
    private boolean isFavorite = false;
    @NotNull
    private List<Program> programs;

    @NotNull
    public String toString() {
        return "ChannelResult(isFavorite=" + this.isFavorite + ", programs=" + this.programs + ')';
    }

    public int hashCode() {
        int favorite = this.isFavorite ? 1 : 0;
        int favoriteHash;
        if (favorite != 0) {
            favoriteHash = 1;
        } else {
            favoriteHash = favorite;
        }

        // A favourite with an empty programme list gives 1 * 31 + 1 = 32.
        return favoriteHash * 31 + this.programs.hashCode();
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Results for two different channels are equal when their favourite flags and
            // programme lists match, because streamId and the other Channel fields are not
            // compared.
            if (!(obj instanceof ChannelResult)) {
                return false;
            } else {
                ChannelResult other = (ChannelResult)obj;
                if (this.isFavorite != other.isFavorite) {
                    return false;
                } else if (!Intrinsics.areEqual(this.programs, other.programs)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @NotNull
    public final List<Program> getPrograms() {
        return this.programs;
    }

    public final void setPrograms(@NotNull ArrayList programs) {
        this.programs = programs;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public ChannelResult() {
        // programs starts as an empty list, so getPrograms and hashCode never see null from this
        // constructor.
        ArrayList<Program> list = new ArrayList<>();
        this.programs = list;
    }

    @Override
    public int getMenuId() {
        return this.getStreamId();
    }

    @Override
    public @NotNull String getMenuTitle() {
        String name = this.getName();
        // A null name becomes the empty string, so getMenuTitle never returns null.
        if (name == null) {
            name = "";
        }

        return name;
    }
}
