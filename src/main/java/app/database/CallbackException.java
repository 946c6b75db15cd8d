package app.database;

/**
 * Wraps a failure raised inside a database callback, together with the callback it came from.
 */
public final class CallbackException extends RuntimeException {
    public final int callbackName;
    public final Throwable cause;

    /**
     * super(cause) also sets the message to cause.toString() when cause is non-null.
     */
    public CallbackException(final int callbackName, final Throwable cause) {
        super(cause);
        this.callbackName = callbackName;
        this.cause = cause;
    }

    /**
     * Returns the stored field, which is the same value given to super.
     */
    @Override
    public Throwable getCause() {
        return cause;
    }
}
