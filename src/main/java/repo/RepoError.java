/*
 * Base for repo errors, each holding the string resource that gives its reason.
 */
package repo;

public abstract class RepoError {
    public final dev.icerock.moko.resources.StringResource reason;

    public RepoError(dev.icerock.moko.resources.StringResource dialog) {
        this.reason = dialog;
    }
}
