/*
 * Scales a focused settings row up to 101% and restores it when focus leaves. Only focus gains are
 * reported to the settings adapter's onItemFocused callback, with the row's current position and
 * the item captured at construction.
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
 * Focus listener set per bound item; it passes the holder's position and the item captured at
 * bind time. Kind 1 is a settings row, which grows by 1% while focused.
 */
public final class BoundItemFocusListener implements View.OnFocusChangeListener {
    public final RecyclerView.ViewHolder holder;
    public final Object adapter;
    public final Object item;
    public final int kind;

    public BoundItemFocusListener(@NotNull RecyclerView.ViewHolder holder, @NotNull Object adapter, Object item, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            // Any kind takes this branch, so the casts need a SettingsAdapter and a SettingItem;
            // the adapter cast runs even on focus loss.
            default: {
                SettingsAdapter adapter = (SettingsAdapter) this.adapter;
                if (hasFocus) {
                    v.setScaleX(1.01f);
                    v.setScaleY(1.01f);
                    Function2<? super Integer, ? super SettingItem, Unit> callback = adapter.onItemFocused;
                    if (callback != null) {
                        // The position comes from getBindingAdapterPosition when focus arrives;
                        // losing focus never invokes the callback.
                        callback.invoke(this.holder.getBindingAdapterPosition(), (SettingItem) this.item);
                    }
                } else {
                    v.setScaleX(1.0f);
                    v.setScaleY(1.0f);
                }
                return;
            }
        }
    }
}
