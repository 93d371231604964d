/*
 * Shows a list of Menu items with one title per row, and works out list updates through
 * DiffCallback. onCreateViewHolder inflates each row and wraps it in a MenuViewHolder, which
 * attaches click and focus handlers built from the adapter and the holder. onBindViewHolder then
 * only copies the item's title into the row. The two public listener fields start as null, and any
 * caller can assign them.
 */
package app.menu;

public final class MenuAdapter extends androidx.recyclerview.widget.ListAdapter {
    /**
     * Takes the Integer and the Menu and returns Unit; it stays null until a caller assigns it.
     */
    public @org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function2<? super Integer, ? super com.welbera.dataprovider.models.Menu, kotlin.Unit> clickListener;
    public @org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function2<? super Integer, ? super com.welbera.dataprovider.models.Menu, kotlin.Unit> focusListener;

    public MenuAdapter() {
        // Each adapter gets its own DiffCallback, which decides which rows change when a new list
        // is submitted.
        super(new app.common.DiffCallback<>());
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MenuViewHolder for every viewType.
        app.menu.MenuAdapter.MenuViewHolder holder3 = (app.menu.MenuAdapter.MenuViewHolder) holder;
        java.lang.Object menu = getItem(position);
        // Throws if the list holds null at this position, before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menu, "getItem(position)");
        com.welbera.dataprovider.models.Menu item = (com.welbera.dataprovider.models.Menu) menu;
        app.binding.CarouselItemBinding carouselItemBinding = holder3.binding;
        String menuTitle = item.getMenuTitle();
        ((android.widget.TextView) carouselItemBinding.movieTitleView).setText(menuTitle);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        android.view.LayoutInflater from = android.view.LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the layout's params are resolved against it.
        android.view.View inflate = from.inflate(com.qvisiondeluxe.qd.R.layout.menu_item, parent, false);
        androidx.constraintlayout.widget.ConstraintLayout root3 = (androidx.constraintlayout.widget.ConstraintLayout) inflate;
        int txt_title = com.qvisiondeluxe.qd.R.id.txt_title;
        android.widget.TextView textView = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, txt_title);
        // If the layout has no txt_title, this fails at inflation, and the message carries the
        // missing view's resource name.
        if (textView == null) {
            android.content.res.Resources res = inflate.getResources();
            String mName = res.getResourceName(txt_title);
            java.lang.NullPointerException npe = new java.lang.NullPointerException("Missing required view with ID: ".concat(mName));
            throw npe;
        }
        app.binding.CarouselItemBinding binding = new app.binding.CarouselItemBinding(root3, root3, textView, 2);
        return new app.menu.MenuAdapter.MenuViewHolder(binding);
    }

    public final class MenuViewHolder extends app.main.SelectableViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public final app.binding.CarouselItemBinding binding;

        public MenuViewHolder(app.binding.CarouselItemBinding binding) {
            super(binding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            int i2 = 7;
            // Click and focus handlers are attached once per holder, not on each bind, and reach
            // the adapter through the captured outer instance.
            binding.getRoot().setOnClickListener(new app.dialog.ItemClickDispatcher(i2, app.menu.MenuAdapter.this, this));
            app.focus.FocusAction focusAction = new app.focus.FocusAction(4, app.menu.MenuAdapter.this, this);
            binding.getRoot().setOnFocusChangeListener(focusAction);
        }
    }
}
