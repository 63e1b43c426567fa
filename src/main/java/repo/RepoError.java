package repo;

/**
 * Base for repository errors; reason is the dialog shown for the error and is fixed at
 * construction.
 */
public abstract class RepoError {
    public final ra.a_2 reason;

    public RepoError(ra.a_2 dialog) {
        this.reason = dialog;
    }
}
