package app.exception;

/**
 * Base for exceptions that do not capture a stack trace when created.
 */
public abstract class StacklessException extends Exception {
    /**
     * True only when the surefire test class path property is set.
     */
    public static final boolean isTestRun = System.getProperty("surefire.test.class.path") != null;

    /**
     * Empty stack trace shared by all instances.
     */
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[]{};

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
