package app.recordings2;

import qa.c_2;

/**
 * Provider that creates a new adapter on every get call instead of sharing one instance.
 */
public final class RecordingAdapterFactory implements c_2 {

    public static final class InstanceHolder {
        public static final RecordingAdapterFactory INSTANCE = new RecordingAdapterFactory();
    }

    @Override
    public final Object get() {
        return new RecordingAdapter();
    }

}
