package app.reminder;

import app.auth.ObserverAdapter;

/**
 * The same observer as ObserverAdapter under the name some screens use: forwards each value to
 * the handler, kind tells which screen registered it.
 */
public final class ChannelLiveDataObserver implements androidx.lifecycle.Observer {
    private final ObserverAdapter adapter;

    public ChannelLiveDataObserver(int kind, kotlin.jvm.functions.Function1 handler) {
        // All the handling is ObserverAdapter's. This class only forwards, so both names behave
        // alike for the same kind.
        adapter = new ObserverAdapter(kind, handler);
    }

    @Override
    public final void onChanged(Object value) {
        adapter.onChanged(value);
    }
}
