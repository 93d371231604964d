/*
 * Dagger factory that builds a new RecordingAdapter on each get; InstanceHolder creates the shared
 * factory when it is first accessed.
 */
package app.recordings2;

import dagger.internal.Factory;

public final class RecordingAdapterFactory implements Factory {

    public static final class InstanceHolder {
        public static final RecordingAdapterFactory INSTANCE = new RecordingAdapterFactory();
    }

    @Override
    public final Object get() {
        return new RecordingAdapter();
    }

}
