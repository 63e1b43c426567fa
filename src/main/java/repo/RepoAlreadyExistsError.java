/*
 * A stateless RepoError carrying the repo_exists string, with one shared instance for reuse.
 */
package repo;

public final class RepoAlreadyExistsError extends RepoError {
    public static final RepoAlreadyExistsError instance = new RepoAlreadyExistsError(app.i18n.MR.strings.repo_exists);

    public RepoAlreadyExistsError(dev.icerock.moko.resources.StringResource dialog) {
        super(dialog);
    }

    /**
     * Any two RepoAlreadyExistsError objects are equal, and the fixed hash code agrees with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RepoAlreadyExistsError;
    }

    @Override
    public final int hashCode() {
        return -828099270;
    }

    @Override
    public final String toString() {
        return "RepoAlreadyExists";
    }
}
