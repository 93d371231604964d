/*
 * Represents one search hit: an id, a name, an optional cover image and a type string. The
 * constructor takes name before id and rejects a null name or type. There are no setters. equals,
 * hashCode and toString cover all four fields in the order id, name, cover, type.
 */
package com.welbera.dataprovider.models;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResult {
    private int id;
    @NotNull
    private String name;
    @Nullable
    private String cover;
    @NotNull
    private String type;

    public SearchResult(
            @NotNull String name,
            int id,
            @Nullable String cover,
            @NotNull String type) {

        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.type = type;
    }

    @Nullable
    public final String getCover() {
        return cover;
    }

    public final int getId() {
        return id;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResult)) {
            return false;
        }
        SearchResult searchResult = (SearchResult) other;
        if (id != searchResult.id) {
            return false;
        } else if (!Intrinsics.areEqual(name, searchResult.name)) {
            return false;
        } else if (!Intrinsics.areEqual(cover, searchResult.cover)) {
            return false;
        } else if (Intrinsics.areEqual(type, searchResult.type)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = id;
        result = (result * 31 + java.util.Objects.hashCode(name)) * 31;
        String str = cover;
        // cover is the only nullable field and counts as 0 when absent. type is added last without
        // a multiply, so the result is ((id * 31 + nameHash) * 31 + coverHash) * 31 + typeHash.
        return ((result + (str == null ? 0 : str.hashCode())) * 31) + type.hashCode();
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SearchResult(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", cover=");
        sb.append((Object) cover);
        sb.append(", type=");
        sb.append(type);
        sb.append(')');
        return sb.toString();
    }
}
