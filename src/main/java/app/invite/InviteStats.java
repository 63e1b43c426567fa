/*
 * Field-less statistics value: all instances are equal, and every figure that toString reports is
 * zero.
 */
package app.invite;

public final class InviteStats {
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InviteStats)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) is 0, so each step stays 0 and hashCode always returns 0.
        int hash = ((((Integer.hashCode(0) * 31 + Integer.hashCode(0)) * 31 + Integer.hashCode(0)) * 31 + Integer.hashCode(0)) * 31 + Integer.hashCode(0)) * 31;
        return Integer.hashCode(0) + hash;
    }

    @Override
    public final String toString() {
        return "InviteStats(totalInvitedUsers=0, activeInvitedUsers=0, totalRewards=0, monthlyInvites=0, weeklyInvites=0, ranking=0)";
    }
}
