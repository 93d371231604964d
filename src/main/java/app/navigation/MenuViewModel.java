/*
 * Holds navigation menu state for subclasses: selected and previous menu positions, both -1 until
 * set, and the menu list published as a single-delivery event.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;

import app.data.settings.SingleLiveEvent;

import com.welbera.dataprovider.models.Menu;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class MenuViewModel extends ViewModel {
    public int selectedIndex = -1;
    public int previousIndex = -1;

    /**
     * Menus for navigation
     */
    @NotNull
    public final SingleLiveEvent<List<Menu>> menus = new SingleLiveEvent<>();
}
