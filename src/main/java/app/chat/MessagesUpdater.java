/*
 * Runnable holding a message list, a scroll flag, the input binding and the owning fragment, all
 * fixed at construction. When it runs, it first scrolls the chat list to the end if asked and the
 * list is non-empty. It then scans the messages for an unread one sent by "Reseller". If one is
 * found, it launches a ReadStatusUpdate coroutine in the fragment's ChatViewModel scope.
 */
package app.chat;

import androidx.lifecycle.ViewModelKt;

import app.binding.MessageInputBinding;

import com.welbera.dataprovider.models.Message;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesUpdater implements Runnable {
    public final MessageInputBinding binding;
    public final ChatFragment owner;
    public final boolean scrollToEnd;
    public final List<Message> messages;

    public MessagesUpdater(boolean scrollToEnd, List messages, MessageInputBinding binding, ChatFragment owner) {
        this.scrollToEnd = scrollToEnd;
        this.messages = messages;
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void run() {
        boolean scrollToEnd = this.scrollToEnd;
        List list = this.messages;
        MessageInputBinding binding = this.binding;
        ChatFragment owner = this.owner;
        if (scrollToEnd) {
            if (!list.isEmpty()) {
                // The list size is passed as the target position, so for five messages the list is
                // asked to scroll to position 5.
                binding.list.scrollToPosition(list.size());
            }
        }
        if (!list.isEmpty()) {
            boolean hasUnread = false;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                // The scan stops at the first match. For [read Reseller, unread user, unread
                // Reseller] it ends on the third item, and a user's unread message never counts.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Message message = (Message) it.next();
                    if (Intrinsics.areEqual(message.getSender(), "Reseller") && !message.getReadStatus()) {
                        hasUnread = true;
                    }
                    if (hasUnread) {
                        break;
                    }
                }
            }
            // An unread message from the reseller triggers a read-status update.
            if (hasUnread) {
                ChatViewModel viewModel = owner.getChatViewModel();
                // The coroutine runs in the view model's scope, so it is cancelled along with that
                // view model rather than with the fragment's view.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReadStatusUpdate(viewModel, -1, null));
            }
        }
    }
}
