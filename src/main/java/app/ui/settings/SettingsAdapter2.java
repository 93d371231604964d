package app.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.DiffCallback;
import app.menu.model.Row;
import app.menu.model.SettingItem;

import com.qvisiondeluxe.qd.R;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The settings screen: one row_item per Row, each holding a SettingsAdapter with the items that
 * setRowItems gave for that row id.
 */
public final class SettingsAdapter2 extends ListAdapter<Row, SettingsAdapter2.RowViewHolder> {
    /** Receives (row id, item) when an item gains focus. */
    public Function2 onItemSelected;
    /** Receives (row id, item) when an item is clicked. */
    public Function2 onItemClick;
    /**
     * One SettingsAdapter per row id, kept as long as this adapter. A row keeps its items across
     * rebinds, and items set before its row is bound show once it is.
     */
    private final HashMap<Integer, SettingsAdapter> rowAdapters = new HashMap<>();

    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final HorizontalGridView content;

        public RowViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_row_title);
            content = view.findViewById(R.id.row_content);
        }
    }

    public SettingsAdapter2() {
        super(new DiffCallback<>());
    }

    /** Replaces the items of the row with the given id. */
    public final void setRowItems(int rowId, List<SettingItem> items) {
        // Works before the row is bound or even submitted. The row adapter is created on demand
        // and attached when the row binds.
        rowAdapter(rowId).submitList(items);
    }

    private SettingsAdapter rowAdapter(int rowId) {
        SettingsAdapter adapter = rowAdapters.get(rowId);
        if (adapter == null) {
            adapter = new SettingsAdapter();
            // rowId is captured per row adapter, so events report the row they belong to even in
            // recycled views. onItemSelected is read at each event, so it can be set later. While
            // it is null, events are dropped.
            adapter.onItemFocused = (position, item) -> {
                if (onItemSelected != null) {
                    onItemSelected.invoke(rowId, item);
                }
                // A Kotlin Function2 returns Unit, so the Java lambda returns its instance.
                return kotlin.Unit.INSTANCE;
            };
            adapter.onItemClicked = (position, item) -> {
                if (onItemClick != null) {
                    onItemClick.invoke(rowId, item);
                }
                return kotlin.Unit.INSTANCE;
            };
            rowAdapters.put(rowId, adapter);
        }
        return adapter;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowViewHolder holder = new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false));
        // A row is as high as its items; a leanback row in a list that gives it no height has none.
        holder.content.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        return holder;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        Row row = getItem(position);
        holder.title.setText(row.getTitle());
        // A recycled view may have shown another row, so its own adapter is set on every bind.
        // row.id must match the id given to setRowItems.
        holder.content.setAdapter(rowAdapter(row.id));
    }
}
