/*
 * Value type pairing an int flag, a default-selected boolean and a Dialog title, with value-based
 * equality, hashing and text form. The Companion factory derives the boolean from a mask.
 */
package app.injection;

import ra.Dialog;

import v.HashCombiner;

public final class MigrationFlag {
    public static final MigrationFlagFactory Companion = new MigrationFlagFactory();
    public final boolean isDefaultSelected;
    public final int flag;
    public final Dialog titleId;

    public MigrationFlag(int flag, boolean isDefaultSelected, Dialog titleId) {
        this.flag = flag;
        this.isDefaultSelected = isDefaultSelected;
        this.titleId = titleId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MigrationFlag)) return false;
        MigrationFlag that = (MigrationFlag) other;
        // titleId is used without a null check, so equals throws NullPointerException when this
        // instance's titleId is null.
        return this.flag == that.flag && this.isDefaultSelected == that.isDefaultSelected && this.titleId.equals(that.titleId);
    }

    @Override
    public final int hashCode() {
        // Example: a flag of 5 starts the hash at Integer.hashCode(5) * 31 = 155, before the
        // boolean is combined in.
        int result = Integer.hashCode(this.flag) * 31;
        result = HashCombiner.combine(result, 31, this.isDefaultSelected);
        // The title contributes to the hash only through its id field.
        return result + Integer.hashCode(this.titleId.id);
    }

    @Override
    public final String toString() {
        return "MigrationFlag(flag=" + this.flag + ", isDefaultSelected=" + this.isDefaultSelected + ", titleId=" + this.titleId + ")";
    }
}
