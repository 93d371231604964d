package app.ui.channels;

import qa.c_2;

/**
 * Provides new {@link ChannelAdapter} instances.
 */
public final class ChannelAdapterProvider implements c_2 {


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
