/*
 * Checked exception with three constructors: one with no message, one with a message string, and
 * one that wraps an UnsupportedEncodingException as its cause.
 */
package app.exception;

import java.io.UnsupportedEncodingException;

public final class EncodingException extends Exception {
    public EncodingException() {
    }

    public EncodingException(String str) {
        super(str);
    }

    public EncodingException(UnsupportedEncodingException cause) {
        super(cause);
    }
}
