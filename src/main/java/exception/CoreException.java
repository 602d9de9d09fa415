/*
 * Unchecked exception carrying a message and, optionally, an underlying cause.
 */
package exception;

public final class CoreException extends RuntimeException {

    public CoreException(String message) {
        super(message);
    }

    public CoreException(String message, Exception cause) {
        super(message, cause);
    }
}
