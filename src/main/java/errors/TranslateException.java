/*
 * Passes the message and code unchanged to its xb.a_2 superclass.
 */
package errors;

/**
 * A translate failure with its ML Kit error code.
 */
public final class TranslateException extends xb.a_2 {
    public TranslateException(String message, int code) {
        super(message, code);
    }
}
