/*
 * Holds an event category's id and title and offers them to menu code as the menu id and title;
 * equality and hashing use both fields.
 */
package com.welbera.dataprovider.models;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EventCategory implements Menu
{

    /**
     * id and title have no SerializedName, so Gson matches them by these field names.
     */
    private int id;
    private @NotNull String title;

    @NotNull
    public String toString() {
        return "EventCategory(id=" + this.id + ", title=" + this.title + ')';
    }

    public int hashCode() {
        int id = this.id;
        int titleHash = this.title.hashCode();
        // For example, id 3 and title "A" give 3 * 31 + 65 = 158.
        return id * 31 + titleHash;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof EventCategory)) {
                return false;
            } else {
                EventCategory other = (EventCategory)obj;
                if (this.id != other.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, other.title)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int getMenuId() {
        return this.id;
    }

    @Override
    public @NotNull String getMenuTitle() {
        return this.title;
    }
}
