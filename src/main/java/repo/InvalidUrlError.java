/*
 * A stateless RepoError carrying the repo_invalid_url string, with one shared instance.
 */
package repo;

public final class InvalidUrlError extends RepoError {
    public static final InvalidUrlError instance = new InvalidUrlError(app.i18n.MR.strings.repo_invalid_url);

    public InvalidUrlError(dev.icerock.moko.resources.StringResource dialog) {
        super(dialog);
    }

    /**
     * Equality is by type, so every InvalidUrlError equals every other. The constant hashCode
     * agrees with that.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InvalidUrlError;
    }

    @Override
    public final int hashCode() {
        return -2093082048;
    }

    @Override
    public final String toString() {
        return "InvalidUrl";
    }
}
