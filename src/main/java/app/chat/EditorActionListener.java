/*
 * Handles keyboard editor actions on the chat message input and passes the typed text to
 * ChatFragment.sendMessage when the send action fires.
 */
package app.chat;

import android.view.KeyEvent;
import android.widget.TextView;

import app.binding.MessageInputBinding;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ChatFragment callback;
    public final MessageInputBinding binding;

    public EditorActionListener(ChatFragment callback, MessageInputBinding binding) {
        this.callback = callback;
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ChatFragment callback = this.callback;
        MessageInputBinding binding = this.binding;
        // 4 is EditorInfo.IME_ACTION_SEND
        if (actionId != 4) {
            // Returning false leaves every other action to the text view's default handling.
            return false;
        }
        // The text is passed as typed, including an empty string, and this listener does not clear
        // the input.
        callback.sendMessage(binding.input.getText().toString());
        // Returning true consumes the send action, so no default IME handling follows.
        return true;
    }
}
