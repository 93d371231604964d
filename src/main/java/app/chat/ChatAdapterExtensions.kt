package app.chat

import com.welbera.dataprovider.models.Message

/**
 * The adapter's message click callback under the name the chat screen uses.
 */
var ChatAdapter.onMessageClickListener: ((Message) -> Unit)?
    get() = onMessageClick
    set(value) {
        // Nothing is stored here; reads and writes go straight to onMessageClick.
        onMessageClick = value
    }
