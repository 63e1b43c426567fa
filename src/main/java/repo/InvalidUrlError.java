package repo;

/**
 * Stateless error object; the shared instance carries a fixed dialog reason.
 */
public final class InvalidUrlError extends RepoError {
    public static final InvalidUrlError instance = new InvalidUrlError(qp.a_2.jc);

    public InvalidUrlError(ra.a_2 dialog) {
        super(dialog);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every instance compares equal, so callers may match on type rather than identity.
        return obj instanceof InvalidUrlError;
    }

    @Override
    public final int hashCode() {
        // Fixed hash keeps the equals and hashCode contract, since all instances are equal.
        return -2093082048;
    }

    @Override
    public final String toString() {
        return "InvalidUrl";
    }
}
