package app.ui.channels;

import dagger.internal.Factory;

/**
 * Provides new {@link ChannelAdapter} instances.
 */
public final class ChannelAdapterProvider implements Factory {


    @Override
    public Object get() {
        // A fresh adapter comes back on every call; adapters are never shared between lists.
        return new ChannelAdapter();
    }

    /**
     * Holds the shared provider instance.
     */
    public static final class SingletonHolder {
        /**
         * The provider is stateless, so one shared instance is enough.
         */
        public static final ChannelAdapterProvider INSTANCE = new ChannelAdapterProvider();
    }
}
