/*
 * Turns a long press on a row into a call to the owning adapter's onItemLongClicked function. The
 * call receives the row's position and the item captured when the listener was made. Kind 0 serves
 * home cards and any other kind serves sports guide rows. Both branches return true, so the press
 * is consumed whether or not a callback is set.
 */
package app.ui.home2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.SportsEvent;

import kotlin.jvm.functions.Function2;

import app.main.SelectableViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.sports.GuideRowAdapter;

// Long-click listener shared by several adapters; kind selects which one it serves.
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * Typed as the shared selectable holder, so each branch can downcast it to its own holder
     * class.
     */
    public final SelectableViewHolder holder;
    public final Object payload;

    public ItemLongClickListener(RecyclerView.Adapter owner, SelectableViewHolder holder, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                HomeAdapter homeAdapter = (HomeAdapter) this.owner;
                HomeAdapter.CardViewHolder cardHolder = (HomeAdapter.CardViewHolder) this.holder;
                Object data = this.payload;
                Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cardHolder, "this$1");
                Function2 function2 = homeAdapter.onItemLongClicked;
                if (function2 != null) {
                    // The position is read when the press happens, so it can differ from the one
                    // at bind time if rows have moved since.
                    function2.invoke(Integer.valueOf(cardHolder.getBindingAdapterPosition()), data);
                }
                return true;
            default:
                // Every kind other than 0 lands here and expects a guide adapter, its row holder
                // and a SportsEvent.
                GuideRowAdapter guideAdapter = (GuideRowAdapter) this.owner;
                GuideRowAdapter.GuideRowViewHolder guideHolder = (GuideRowAdapter.GuideRowViewHolder) this.holder;
                SportsEvent item = (SportsEvent) this.payload;
                int viewTypeId = GuideRowAdapter.GuideRowViewHolder.viewTypeId;
                Intrinsics.checkNotNullParameter(guideAdapter, "this$0");
                Intrinsics.checkNotNullParameter(guideHolder, "this$1");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function2 function22 = guideAdapter.onItemLongClicked;
                if (function22 != null) {
                    function22.invoke(Integer.valueOf(guideHolder.getBindingAdapterPosition()), item);
                }
                return true;
        }
    }
}
