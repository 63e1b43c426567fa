/*
 * SaveProfileEffect that wraps an exception. Two instances are equal when they are the same object
 * or their exceptions are equal, and the hash is taken from the exception.
 */
package app.result;

public final class ErrorOutcome implements SaveProfileEffect {
    public final Exception error;

    public ErrorOutcome(Exception error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The error field is not null-checked, so with a null exception, equals and hashCode
            // throw NullPointerException.
            if (!(other instanceof ErrorOutcome) || !error.equals(((ErrorOutcome) other).error)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as InternalError(...) rather than under the class name.
        return "InternalError(error=" + error + ')';
    }
}
