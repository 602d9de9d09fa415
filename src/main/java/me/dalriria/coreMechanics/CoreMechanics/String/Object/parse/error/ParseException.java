/*
 * Unchecked exception for parse failures, so callers need not declare it; each constructor passes
 * its message and cause straight to RuntimeException.
 */
package me.dalriria.coreMechanics.CoreMechanics.String.Object.parse.error;

public class ParseException
        extends RuntimeException {

    private static final long serialVersionUID = -4738336175050337570L;

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }

}
