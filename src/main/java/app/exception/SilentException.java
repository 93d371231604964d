package app.exception;

/**
 * Shared exception instance with an empty stack trace.
 */
public final class SilentException extends StacklessException {
    /**
     * One shared instance, so throwing it costs no allocation and carries no stack.
     */
    public static final SilentException INSTANCE = new SilentException();

    static {
        INSTANCE.setStackTrace(EMPTY_STACK);
    }
}
