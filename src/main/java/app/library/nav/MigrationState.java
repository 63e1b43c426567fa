/*
 * An immutable value saying whether a migration is running. Equality and hashing depend only on
 * that flag, so any two instances with the same flag are equal, and toString prints it as
 * State(isMigrating=...).
 */
package app.library.nav;


public final class MigrationState {
    public final boolean isMigrating;

    public MigrationState(boolean isMigrating) {
        this.isMigrating = isMigrating;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof MigrationState)) {
            return false;
        }
        return this.isMigrating == ((MigrationState) other).isMigrating;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isMigrating);
    }

    public final String toString() {
        return new StringBuilder("State(isMigrating=").append(this.isMigrating).append(")").toString();
    }
}
