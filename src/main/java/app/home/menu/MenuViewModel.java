/*
 * Holds the fixed home menu of twelve entries, each a negative id with its label, which
 * HomeMenuFragment copies into menus and maps by id to screens.
 */
package app.home.menu;

import com.welbera.dataprovider.models.Menu;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.menu.model.MenuItem;


import org.jetbrains.annotations.NotNull;

public final class MenuViewModel extends app.navigation.MenuViewModel {

    /**
     * The order sets the positions that menu lookups index, and index 1, Home, is the default
     * selection.
     */
    @NotNull
    public final ArrayList<Menu> menuItems = CollectionsKt.arrayListOf(new Menu[]{
            new MenuItem(-11, "Search"),
            new MenuItem(-3, "Home"),
            new MenuItem(-4, "Live TV"),
            new MenuItem(-14, "Favourites"),
            new MenuItem(-6, "Catchup TV"),
            new MenuItem(-12, "Recording"),
            new MenuItem(-5, "Sports Guide"),
            new MenuItem(-7, "Movies"),
            new MenuItem(-8, "TV Shows"),
            new MenuItem(-9, "Appstore"),
            new MenuItem(-13, "Theme Store"),
            new MenuItem(-10, "Settings")});
}
