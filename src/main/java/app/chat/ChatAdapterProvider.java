/*
 * Dagger factory that returns a new ChatAdapter on every get() call, with SingletonHolder keeping
 * one shared factory instance.
 */
package app.chat;

import dagger.internal.Factory;

public final class ChatAdapterProvider implements Factory {
    @Override
    public final Object get() {
        return new ChatAdapter();
    }

    public static final class SingletonHolder {
        public static final ChatAdapterProvider INSTANCE = new ChatAdapterProvider();
    }
}
