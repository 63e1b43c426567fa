/*
 * Immutable value holding a privilege id and three resource ids, with equality, hashing and text
 * built from all four fields.
 */
package app.ui.vip;

public final class VipPrivilege {
    public final int descriptionResId;
    public final int iconResId;
    public final String privilegeId;
    public final int titleResId;

    public VipPrivilege(int iconResId, String privilegeId, int titleResId, int descriptionResId) {
        this.privilegeId = privilegeId;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the other object must be a
        // VipPrivilege with an equal id string and identical icon, title and description ids. A
        // null privilegeId throws NullPointerException here.
        if (this != obj) {
            return (obj instanceof VipPrivilege) && this.privilegeId.equals(((VipPrivilege) obj).privilegeId) && this.iconResId == ((VipPrivilege) obj).iconResId && this.titleResId == ((VipPrivilege) obj).titleResId && this.descriptionResId == ((VipPrivilege) obj).descriptionResId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For id hash h, icon i, title t and description d, the result is ((h*31+i)*31+t)*31+d,
        // wrapping silently on overflow. Equal objects give equal hashes.
        return Integer.hashCode(this.descriptionResId) + ((this.privilegeId.hashCode() * 31 + this.iconResId) * 31 + this.titleResId) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VipPrivilege(id=");
        sb.append(this.privilegeId);
        sb.append(", iconResId=");
        sb.append(this.iconResId);
        sb.append(", titleResId=");
        sb.append(this.titleResId);
        sb.append(", descriptionResId=");
        return sb.append(this.descriptionResId).append(")").toString();
    }
}
