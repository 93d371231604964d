/*
 * Reacts to focus changes on list rows by reporting newly focused items to the owning adapter's
 * onItemFocused function. Kind 0 serves home cards and also mirrors focus into the view's selected
 * state. Any other kind serves settings rows, with owner holding the row's view holder and holder
 * holding the adapter.
 */
package app.ui.home2;

import android.view.View;

import kotlin.jvm.functions.Function2;

import app.menu.model.SettingItem;

import kotlin.jvm.internal.Intrinsics;

import app.ui.settings.SettingsAdapter;

// Focus listener shared by several adapters; kind selects which one it serves.
public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;
    public final Object holder;
    public final Object payload;

    public ItemFocusListener(Object owner, Object holder, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                HomeAdapter homeAdapter = (HomeAdapter) this.owner;
                HomeAdapter.CardViewHolder cardHolder = (HomeAdapter.CardViewHolder) this.holder;
                Object data = this.payload;
                Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cardHolder, "this$1");
                // Only gaining focus is reported. Losing focus triggers no callback.
                if (hasFocus) {
                    Function2 focusCallback = homeAdapter.onItemFocused;
                    if (focusCallback != null) {
                        focusCallback.invoke(Integer.valueOf(cardHolder.getBindingAdapterPosition()), data);
                    }
                }
                // Runs on both gain and loss, so the card is selected exactly while it has focus.
                view.setSelected(hasFocus);
                break;
            default:
                SettingsAdapter.SettingViewHolder settingHolder = (SettingsAdapter.SettingViewHolder) this.owner;
                SettingsAdapter settingsAdapter = (SettingsAdapter) this.holder;
                SettingItem item = (SettingItem) this.payload;
                int viewTypeId = SettingsAdapter.SettingViewHolder.viewTypeId;
                Intrinsics.checkNotNullParameter(settingHolder, "this$0");
                Intrinsics.checkNotNullParameter(settingsAdapter, "this$1");
                Intrinsics.checkNotNullParameter(item, "$item");
                if (hasFocus) {
                    // Runs only when focus is gained. The row's root is asked for focus before the
                    // callback receives the row's current position.
                    settingHolder.binding.getRoot().requestFocus();
                    Function2 settingFocusCallback = settingsAdapter.onItemFocused;
                    if (settingFocusCallback != null) {
                        settingFocusCallback.invoke(Integer.valueOf(settingHolder.getBindingAdapterPosition()), item);
                    }
                }
                break;
        }
    }
}
