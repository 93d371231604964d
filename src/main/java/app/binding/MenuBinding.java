/*
 * Binds the menu layout, whose root ConstraintLayout holds one required list view. inflate creates
 * the layout and hands it to bind, which throws a NullPointerException naming rv_menu when that
 * view is missing.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class MenuBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final View menuList;

    public MenuBinding(ConstraintLayout rootView, View menuList) {
        this.rootView = rootView;
        this.menuList = menuList;
    }

    public static MenuBinding bind(View view) {
        View menuList = ViewBindings.findChildViewById(view, R.id.rv_menu);
        if (menuList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_menu)));
        }
        return new MenuBinding((ConstraintLayout) view, menuList);
    }

    public static MenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view itself, so parent must be non-null
        // when attachToParent is true. bind always receives the layout root, not the parent.
        View view = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
