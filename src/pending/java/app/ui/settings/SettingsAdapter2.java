package app.ui.settings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RowsAdapter;

import app.menu.model.Row;
import app.menu.model.SettingItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The settings screen: one titled row per settings group, each showing its items through a
 * SettingsAdapter. The inner adapters forward focus and click to onItemSelected and onItemClick,
 * read at the time of the event, with the item's position in its row.
 */
public final class SettingsAdapter2 extends RowsAdapter {
    @Nullable
    public Function2<? super Integer, ? super SettingItem, Unit> onItemSelected;
    @Nullable
    public Function2<? super Integer, ? super SettingItem, Unit> onItemClick;

    @Override
    @NotNull
    public final RecyclerView.Adapter<?> createAdapter() {
        SettingsAdapter innerAdapter = new SettingsAdapter();
        innerAdapter.onItemFocused = new Function2<Integer, SettingItem, Unit>() {
            @Override
            public Unit invoke(Integer position, SettingItem item) {
                Function2<? super Integer, ? super SettingItem, Unit> callback = SettingsAdapter2.this.onItemSelected;
                if (callback != null) {
                    callback.invoke(position, item);
                }
                return Unit.INSTANCE;
            }
        };
        innerAdapter.onItemClicked = new Function2<Integer, SettingItem, Unit>() {
            @Override
            public Unit invoke(Integer position, SettingItem item) {
                Function2<? super Integer, ? super SettingItem, Unit> callback = SettingsAdapter2.this.onItemClick;
                if (callback != null) {
                    callback.invoke(position, item);
                }
                return Unit.INSTANCE;
            }
        };
        return innerAdapter;
    }

    /** Shows the given items in the row with the given id. */
    public final void setRowItems(int rowId, @NotNull List<SettingItem> items) {
        ((SettingsAdapter) getRowAdapter(rowId)).submitList(items);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        RowsAdapter.ViewHolder holder = (RowsAdapter.ViewHolder) viewHolder;
        Object item = getItem(position);
        if (!(item instanceof Row)) return;
        Row row = (Row) item;
        holder.getBinding().getMovieTitleView().setText(row.getLabel());
        RecyclerView content = (RecyclerView) holder.getBinding().getPosterView();
        content.setRecycledViewPool(getRecycledViewPool());
        content.setLayoutManager(new LinearLayoutManager(content.getContext(), LinearLayoutManager.HORIZONTAL, false));
        content.setAdapter(getRowAdapter(row.id));
    }
}
