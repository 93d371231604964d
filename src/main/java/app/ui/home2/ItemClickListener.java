/*
 * Turns a click on a row into a call to the owning adapter's onItemClicked function with the row's
 * position and item. The constructor stores three objects whose types depend on kind. For 0 they
 * are the home adapter, its card holder and the item. For 1 they are a settings row holder, its
 * adapter and the setting. For any other value they are a sports guide adapter, its row holder and
 * the event. onClick casts them back by kind, so mismatched arguments fail with ClassCastException
 * only when a click arrives.
 */
package app.ui.home2;

import android.view.View;

import com.welbera.dataprovider.models.SportsEvent;

import kotlin.jvm.functions.Function2;

import app.menu.model.SettingItem;

import kotlin.jvm.internal.Intrinsics;

import app.ui.settings.SettingsAdapter;

import app.navigation.sports.GuideRowAdapter;

// Click listener shared by several adapters; kind selects which one it serves.
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 1 this is the view holder and holder is the adapter, the reverse of the other
     * kinds.
     */
    public final Object owner;
    public final Object holder;
    public final Object payload;

    public ItemClickListener(Object owner, Object holder, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeAdapter homeAdapter = (HomeAdapter) this.owner;
                HomeAdapter.CardViewHolder cardHolder = (HomeAdapter.CardViewHolder) this.holder;
                // The item was captured at bind time, while the position is read now. Both come
                // from the holder's latest bind because card listeners are replaced on every bind.
                Object data = this.payload;
                Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cardHolder, "this$1");
                Function2 function2 = homeAdapter.onItemClicked;
                if (function2 != null) {
                    function2.invoke(Integer.valueOf(cardHolder.getBindingAdapterPosition()), data);
                }
                break;
            case 1:
                SettingsAdapter.SettingViewHolder settingHolder = (SettingsAdapter.SettingViewHolder) this.owner;
                SettingsAdapter settingsAdapter = (SettingsAdapter) this.holder;
                SettingItem item = (SettingItem) this.payload;
                int viewTypeId = SettingsAdapter.SettingViewHolder.viewTypeId;
                Intrinsics.checkNotNullParameter(settingHolder, "this$0");
                Intrinsics.checkNotNullParameter(settingsAdapter, "this$1");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Focus moves to the clicked row before the callback runs, so a focus listener on
                // that root reacts before onItemClicked.
                settingHolder.binding.getRoot().requestFocus();
                Function2 function22 = settingsAdapter.onItemClicked;
                if (function22 != null) {
                    function22.invoke(Integer.valueOf(settingHolder.getBindingAdapterPosition()), item);
                }
                break;
            default:
                // Every kind other than 0 and 1 lands here.
                GuideRowAdapter guideAdapter = (GuideRowAdapter) this.owner;
                GuideRowAdapter.GuideRowViewHolder guideHolder = (GuideRowAdapter.GuideRowViewHolder) this.holder;
                SportsEvent event = (SportsEvent) this.payload;
                int guideViewTypeId = GuideRowAdapter.GuideRowViewHolder.viewTypeId;
                Intrinsics.checkNotNullParameter(guideAdapter, "this$0");
                Intrinsics.checkNotNullParameter(guideHolder, "this$1");
                Intrinsics.checkNotNullParameter(event, "$item");
                Function2 function23 = guideAdapter.onItemClicked;
                if (function23 != null) {
                    function23.invoke(Integer.valueOf(guideHolder.getBindingAdapterPosition()), event);
                }
                break;
        }
    }
}
