package app.chat;

import qa.c_2;

/**
 * Creates a new adapter on every get() call, so callers never share one.
 */
public final class ChatAdapterProvider implements c_2 {
    @Override
    public final Object get() {
        return new ChatAdapter();
    }

    public static final class SingletonHolder {
        public static final ChatAdapterProvider INSTANCE = new ChatAdapterProvider();
    }
}
