/*
 * Forwards a click on a bound row to the settings adapter's onItemClicked callback. It pairs the
 * row's position at click time with the item stored when the listener was built.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.SettingItem;
import app.ui.settings.SettingsAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Click listener set per bound item; it passes the holder's position and the item captured at
 * bind time. Kind 1 is a settings row.
 */
public final class BoundItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Object adapter;
    public final Object item;
    public final int kind;

    public BoundItemClickListener(@NotNull RecyclerView.ViewHolder holder, @NotNull Object adapter, Object item, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // Every kind value lands in this default branch, so adapter must be a SettingsAdapter
            // and item a SettingItem, or the casts throw ClassCastException.
            default: {
                SettingsAdapter adapter = (SettingsAdapter) this.adapter;
                Function2<? super Integer, ? super SettingItem, Unit> callback = adapter.onItemClicked;
                if (callback != null) {
                    // The position is read at click time, not bind time, so it follows moves; it
                    // is NO_POSITION (-1) once the holder is unbound.
                    callback.invoke(this.holder.getBindingAdapterPosition(), (SettingItem) this.item);
                }
                return;
            }
        }
    }
}
