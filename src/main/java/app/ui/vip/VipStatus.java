/*
 * Placeholder status with no fields, whose equals, hashCode and toString all describe a non-VIP,
 * level-zero state.
 */
package app.ui.vip;

// Every instance stands for the default status, so all instances are equal.
public final class VipStatus {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VipStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so combined is 1237*31*961 = 36851467 and the hash is
        // 36852704 for every instance.
        int combined = (Boolean.hashCode(false) * 31 + 0) * 961;
        return Boolean.hashCode(false) + combined;
    }

    @Override
    public final String toString() {
        return "VipStatus(isVip=false, vipLevel=0, expireTime=null, autoRenew=false)";
    }
}
