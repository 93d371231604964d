/*
 * Contract for items shown as menu entries: an integer id and a non-null title.
 */
package com.welbera.dataprovider.models;

import org.jetbrains.annotations.NotNull;

public interface Menu {
    public abstract int getMenuId();

    @NotNull
    public abstract String getMenuTitle();
}
