/*
 * Field-less state whose equality, hash and text are all fixed, so any two instances are equal.
 */
package app.invite;

public final class InviteCodeState {
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InviteCodeState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so every instance hashes to 1237 * 29791 + 1237 =
        // 36852704.
        int hash = Boolean.hashCode(false) * 29791;
        return Boolean.hashCode(false) + hash;
    }

    @Override
    public final String toString() {
        return "InviteCodeState(isLoading=false, message=null, error=null, shouldNavigateBack=false)";
    }
}
