package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qvisiondeluxe.qd.R;

public final class MenuBinding implements u1.a_2 {
    public final ConstraintLayout rootView;
    public final View menuList;

    public MenuBinding(ConstraintLayout rootView, View menuList) {
        this.rootView = rootView;
        this.menuList = menuList;
    }

    /**
     * The rv_menu view is required. It is kept as a plain View, with no cast to a concrete type.
     */
    public static MenuBinding bind(View view) {
        View menuList = bb.a_2.n(view, R.id.rv_menu);
        if (menuList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_menu)));
        }
        return new MenuBinding((ConstraintLayout) view, menuList);
    }
}
