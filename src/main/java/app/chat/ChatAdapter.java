/*
 * Binds chat Message items into rows of the chat_item layout, each showing the message text, a
 * sent time and a bubble aligned by sender. onCreateViewHolder inflates the row, checks that its
 * three child views exist and wraps them in an OverlayBinding held by a ChatViewHolder.
 * onBindViewHolder then fills that binding for each position. List diffing comes from the
 * DiffCallback given to ListAdapter. The nullable onMessageClick field is exposed for callers,
 * while each holder wires its own click and focus listeners to the adapter.
 */
package app.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.DiffCallback;
import app.binding.OverlayBinding;
import app.data.DataUtilsKt;
import app.data.settings.IptvUtilsKt;
import app.dialog.ItemClickDispatcher;
import app.focus.FocusAction;
import androidx.viewbinding.ViewBindings;

import com.welbera.dataprovider.models.Message;
import com.qvisiondeluxe.qd.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.LocalDateTime;

public final class ChatAdapter extends ListAdapter {
    @Nullable
    public Function1<? super Message, Unit> onMessageClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatViewHolder holder = (ChatViewHolder) viewHolder;
        Object item = getItem(position);
        Message message = (Message) item;
        OverlayBinding overlayBinding = holder.binding;
        TextView textView = overlayBinding.secondaryText;
        long messageDate = message.getMessageDate();
        // Now is read once per bind, so the "today" window is recomputed every time a row is
        // rebound.
        LocalDateTime now = LocalDateTime.now();
        // The window runs from 00:00:00.000 to 23:59:59.000 of the current local day, and both
        // bounds are inclusive in the check below.
        long millis = now.withTime(0, 0, 0, 0).toDateTime().getMillis();
        long millis2 = now.withTime(23, 59, 59, 0).toDateTime().getMillis();
        boolean today = false;
        if (millis <= messageDate && messageDate <= millis2) {
            today = true;
        }

        // A message at 14:05 today gets the "HH:mm" pattern. The same time yesterday falls below
        // the start bound and gets "dd/MM HH:mm", so the date is shown too.
        textView.setText(DataUtilsKt.formatDate(messageDate, today ? "HH:mm" : "dd/MM HH:mm"));
        overlayBinding.primaryText.setText(message.getMessage());
        // Place the message bubble on one side or the other depending on the sender.
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // Cloning the root's current constraints lets only the bubble's horizontal bias change
        // while the rest of the layout stays as inflated.
        constraintSet.clone(overlayBinding.getRoot());
        // The sender must equal "Reseller" exactly. Bias 0.0 pushes the bubble to its left
        // constraint, and any other sender gets 1.0, which pushes it to the right.
        if (Intrinsics.areEqual(message.getSender(), "Reseller")) {
            constraintSet.setHorizontalBias(((LinearLayout) overlayBinding.contentView).getId(), 0.0f);
        } else {
            constraintSet.setHorizontalBias(((LinearLayout) overlayBinding.contentView).getId(), 1.0f);
        }
        // The ConstraintSet has no effect until it is applied. Rows are recycled, so every bind
        // sets the bias on both branches to clear a value left by an earlier message.
        constraintSet.applyTo(overlayBinding.getRoot());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.chat_item, parent, false);
        // missingId is advanced before each lookup, so the error below names the first child view
        // that was not found.
        int missingId = R.id.message_layout;
        LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.message_layout);
        if (messageLayout != null) {
            missingId = R.id.txt_message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_message);
            if (messageText != null) {
                missingId = R.id.txt_time;
                TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_time);
                if (timeText != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    OverlayBinding overlayBinding = new OverlayBinding(root, messageLayout, messageText, timeText, 0);
                    return new ChatViewHolder(overlayBinding);
                }
            }
        }
        // If any of the three views is absent, creation fails with the view's resource name, not
        // with a bare null.
        String error = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(error);
    }

    public ChatAdapter() {
        // ListAdapter uses this callback to compute item changes when a new list is submitted.
        super(new DiffCallback<>());
    }

    public final class ChatViewHolder extends RecyclerView.ViewHolder {
        /** The only view type of the chat list. */
        public static final int DEFAULT_VIEW_TYPE = 0;

        @NotNull
        public final OverlayBinding binding;

        public ChatViewHolder(@NotNull OverlayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click and focus listeners get both the adapter and this holder, so they can
            // reach the adapter's state and this row's position.
            binding.getRoot().setOnClickListener(new ItemClickDispatcher(4, ChatAdapter.this, this));
            binding.getRoot().setOnFocusChangeListener(new FocusAction(2, ChatAdapter.this, this));
        }
    }
}
