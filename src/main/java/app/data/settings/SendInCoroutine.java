package app.data.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;

/**
 * The coroutine body that sends one element to a channel; it suspends while the channel is full
 * and throws if it is closed.
 */
public final class SendInCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The channel's element type is not checked here; send is typed by the channel it is given.
     */
    public final SendChannel channel;
    public final Object element;

    /** The continuation argument is unused; the coroutine is started by launch. */
    public SendInCoroutine(SendChannel channel, Object element, Continuation<?> completion) {
        this.channel = channel;
        this.element = element;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // send may return the coroutine suspension marker rather than Unit; it is passed up
        // unchanged, so the caller resumes once the element is taken.
        return channel.send(element, continuation);
    }
}
