/*
 * Reacts to focus changes for two kinds of list item, chosen by kind, with first, second and third
 * holding that kind's captured objects in a fixed order. Kind 0 is a search poster: it finds the
 * holder's current result, scales the view up on focus and back on blur, and reports focused
 * results to the adapter's focus callback. Any other kind is a guide row channel: on gaining focus
 * it passes the holder's position and the captured event to the row adapter's callback.
 */
package app.search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.sports.GuideRowAdapter;

import com.welbera.dataprovider.models.SearchResult;
import com.welbera.dataprovider.models.SportsEvent;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * 0 selects the poster branch and every other value selects the guide row branch, so the types
     * of first, second and third must match the value passed here or the casts fail.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                ConstraintLayout layout = (ConstraintLayout) this.first;
                SearchAdapter adapter = (SearchAdapter) this.second;
                RecyclerView.ViewHolder holder = (SearchAdapter.PosterViewHolder) this.third;
                Intrinsics.checkNotNullParameter(layout, "$this_with");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The item lookup may fail for a stale position; a failure counts as no item.
                Object obj;
                try {
                    obj = adapter.itemAt(holder.getAdapterPosition());
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                // A failed lookup or a null placeholder item leaves the view's scale untouched and
                // reports nothing.
                SearchResult searchResult = (SearchResult) (obj instanceof Result.Failure ? null : obj);
                if (searchResult != null) {
                    if (hasFocus) {
                        // Focus scales the view by 1.05: a 200-pixel-wide poster draws about 210
                        // pixels wide. Losing focus restores 1.0.
                        view.setScaleX(1.05f);
                        view.setScaleY(1.05f);
                        Function1 function1 = adapter.focusCallback;
                        if (function1 != null) {
                            function1.invoke(searchResult);
                            break;
                        }
                    } else {
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                    }
                }
                break;
            }
            default: {
                GuideRowAdapter adapter = (GuideRowAdapter) this.first;
                RecyclerView.ViewHolder holder = (GuideRowAdapter.ChannelViewHolder) this.second;
                SportsEvent sportsEvent = (SportsEvent) this.third;
                int viewType = GuideRowAdapter.ChannelViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Intrinsics.checkNotNullParameter(sportsEvent, "$item");
                // Only gaining focus reports anything. The position is read when the event
                // arrives, but the event object is the one captured when the listener was built.
                if (hasFocus) {
                    Function2 callback = adapter.callback;
                    if (callback != null) {
                        callback.invoke(Integer.valueOf(holder.getAdapterPosition()), sportsEvent);
                        break;
                    }
                }
                break;
            }
        }
    }

    public FocusChangeListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
