package app.coroutines;

import coroutine.context.g_2;

import org.jetbrains.annotations.NotNull;

import wb.p_2;

public class CoroutineIntrinsicsKt {

    /**
     * Creates an unintercepted coroutine for the given suspend block with a receiver.
     * Suspend lambdas create their own continuation; other blocks get wrapped.
     */
    @NotNull
    public static final ob.d_2 createCoroutineUnintercepted(Object receiver, @NotNull ob.d_2 completion, @NotNull p_2 block) {
        ob.d_2 continuation;
        if (block instanceof qb.a_2) {
            continuation = ((qb.a_2) block).create(receiver, completion);
        } else {
            ob.f_2 context = completion.getContext();
            // Compared by identity with g_2.i; any other context object, even an equal one, gets a
            // ContextContinuation.
            continuation = context == g_2.i
                    ? new EmptyContextContinuation(receiver, completion, block)
                    : new ContextContinuation(completion, context, block, receiver);
        }
        return continuation;
    }

    /**
     * Returns the intercepted form of this continuation when it provides one, otherwise the continuation itself.
     */
    @NotNull
    public static final ob.d_2 intercepted(@NotNull ob.d_2 continuation) {
        qb.d_2 impl;
        if (continuation instanceof qb.d_2) {
            impl = (qb.d_2) continuation;
        } else {
            impl = null;
        }
        // Continuations of other types, and a null from intercepted(), both leave the argument
        // unchanged.
        if (impl != null) {
            ob.d_2<Object> interceptedContinuation = impl.intercepted();
            if (interceptedContinuation != null) {
                continuation = interceptedContinuation;
            }
        }
        return continuation;
    }
}
