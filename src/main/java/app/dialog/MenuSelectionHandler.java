/*
 * Forwards a selected submenu to ContextMenuDialog's onMenuSelected callback, which is read at
 * each call so a later assignment still applies. An unset callback makes the call a no-op, and a
 * null menu is rejected first.
 */
package app.dialog;

import com.welbera.dataprovider.models.Menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuSelectionHandler extends Lambda<Unit> implements Function1<Menu, Unit> {
    public final ContextMenuDialog fragment;

    public MenuSelectionHandler(ContextMenuDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(final Menu subMenu) {
        Menu menu = subMenu;
        Intrinsics.checkNotNullParameter(menu, "subMenu");
        final Function1<? super Menu, Unit> listener = this.fragment.onMenuSelected;
        if (listener != null) {
            listener.invoke(menu);
        }
        return Unit.INSTANCE;
    }

}
