package app.focus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatAdapter;
import app.episodes.EpisodeAdapter;
import app.menu.MenuAdapter;
import app.ui.home2.HomeAdapter;

import com.welbera.dataprovider.models.Episode;
import com.welbera.dataprovider.models.Menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Focus listener shared by several adapters, the focus counterpart of ItemClickDispatcher; kind
 * selects the adapter and how target and argument are cast: 2 is a chat message (adapter,
 * holder), 3 a home poster (holder, adapter), 4 a menu row (adapter, holder). Any other value is
 * taken as an episode row (adapter, episode).
 */
public class FocusAction implements View.OnFocusChangeListener {
    /**
     * The constructor does not check kind against the objects given. A wrong pairing throws
     * ClassCastException on the first focus change, not here.
     */
    public final int kind;
    @NotNull
    public final Object target;
    public final Object argument;

    public FocusAction(int kind, @NotNull Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 2: {
                // Only the holder, taken from argument, is read; target is not used in this case.
                ChatAdapter.ChatViewHolder holder = (ChatAdapter.ChatViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The chat has no focus callback; the focused message bubble grows by 5%, as
                // focused items do elsewhere, and goes back to 1.0 when focus leaves.
                View bubble = holder.binding.contentView;
                float scale = hasFocus ? 1.05f : 1.0f;
                bubble.setScaleX(scale);
                bubble.setScaleY(scale);
                return;
            }
            case 3: {
                HomeAdapter.PosterViewHolder holder = (HomeAdapter.PosterViewHolder) this.target;
                HomeAdapter adapter = (HomeAdapter) this.argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // NO_POSITION is returned while the holder is unbound or its position is pending
                // an update.
                int position = holder.getBindingAdapterPosition();
                // The item is looked up when focus arrives, so a holder being removed reports
                // nothing.
                if (hasFocus && position != RecyclerView.NO_POSITION) {
                    // A null item or no listener reports nothing. setSelected below still runs on
                    // both gain and loss, whatever the position.
                    Object item = adapter.peek(position);
                    Function2<? super Integer, Object, Unit> onItemFocused = adapter.onItemFocused;
                    if (item != null && onItemFocused != null) {
                        onItemFocused.invoke(position, item);
                    }
                }
                // Selection follows focus, as on the home cards.
                view.setSelected(hasFocus);
                return;
            }
            case 4: {
                MenuAdapter adapter = (MenuAdapter) this.target;
                MenuAdapter.MenuViewHolder holder = (MenuAdapter.MenuViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                int position = holder.getBindingAdapterPosition();
                Function2<? super Integer, ? super Menu, Unit> focusListener = adapter.focusListener;
                // Only focus gains are reported, with the row's current position and menu.
                if (hasFocus && focusListener != null && position != RecyclerView.NO_POSITION) {
                    // Throws if the current list has shrunk past position since the holder was
                    // bound.
                    Menu menu = (Menu) adapter.getCurrentList().get(position);
                    focusListener.invoke(position, menu);
                }
                return;
            }
            default: {
                // Every kind other than 2, 3 and 4 lands here, including 0 and 1.
                EpisodeAdapter adapter = (EpisodeAdapter) this.target;
                Episode episode = (Episode) this.argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(episode, "$item");
                // The episode captured at bind time is reported, on focus gain only.
                Function1<? super Episode, Unit> focusCallback = adapter.focusCallback;
                // Focus loss is never reported.
                if (hasFocus && focusCallback != null) {
                    focusCallback.invoke(episode);
                }
                return;
            }
        }
    }
}
