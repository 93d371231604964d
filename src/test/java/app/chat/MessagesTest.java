/*
 * Drives the Messages screen through real views. openMessages signs in through MainScreen, clicks
 * the second entry of the main options list and waits until a ChatFragment is a child of the main
 * fragment. The tests then wait on the chat view model, or on the backend's request log, to see
 * which calls the screen made. The log is read as strings such as "GET messages/read/all".
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.main.MainFragment;

import com.qvisiondeluxe.qd.R;
import com.welbera.dataprovider.models.Message;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import testing.Host;
import testing.MainScreen;

/** The main screen's Messages option: the conversation, its unread reseller messages marked read. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @After
    public void end() {
        Host.end();
    }

    private static boolean unreadFromReseller(List<Message> messages) {
        // True while any message from the sender "Reseller" still has readStatus false. The first
        // test waits until this turns false.
        return messages.stream().anyMatch(m -> m.getSender().equals("Reseller") && !m.getReadStatus());
    }

    @Test
    public void openingMessagesMarksTheResellersUnreadMessagesRead() {
        ChatViewModel messages = openMessages().getChatViewModel();
        Host.until(() -> messages.getMessages().getValue() != null && !unreadFromReseller(messages.getMessages().getValue()));
        // The request list is the failure message, so a failed check shows what was actually sent.
        assertTrue(Backend.get().requests().toString(), Backend.get().requests().contains("GET messages/read/all"));
        assertTrue(Host.texts().toString(), Host.find("Yes, Arena Sports 1 and 2 are part of your plan.") != null);
    }

    @Test
    public void enterOnTheMessageFieldSendsItOnce() {
        EditText input = openMessages().requireView().findViewById(R.id.et_message);
        input.setText("Is Arena Sports 3 part of my plan?");
        // Counted before the key presses, so sends made earlier are not charged to Enter.
        long before = sends();
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Host.until(() -> sends() > before);
        // Settling after the first send gives any second send time to happen before the count is
        // checked, so a double send fails.
        Host.settle();
        assertEquals(Backend.get().requests().toString(), before + 1, sends());
    }

    /** Signs in and picks the main screen's Messages option. */
    private static ChatFragment openMessages() {
        MainFragment main = MainScreen.signIn();
        RecyclerView options = main.requireView().findViewById(R.id.rv_options);
        // Assumes position 1 is Messages. The holder must already be laid out, or this call
        // throws.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.settle();
        Host.until(() -> main.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChatFragment));
        return (ChatFragment) main.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ChatFragment).findFirst().get();
    }

    private static long sends() {
        return Backend.get().requests().stream().filter("POST messages/send"::equals).count();
    }
}
