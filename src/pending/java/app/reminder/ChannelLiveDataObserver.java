package app.reminder;

import app.auth.ObserverAdapter;

import kotlin.jvm.functions.Function1;

/**
 * The observer adapter under the name several screens use for it: the kind selects the case of
 * ObserverAdapter, which passes each value to the handler.
 */
public final class ChannelLiveDataObserver implements androidx.lifecycle.Observer {
    public final ObserverAdapter delegate;

    public ChannelLiveDataObserver(int kind, Function1 handler) {
        this.delegate = new ObserverAdapter(kind, handler);
    }

    @Override
    public final void onChanged(Object value) {
        delegate.onChanged(value);
    }
}
