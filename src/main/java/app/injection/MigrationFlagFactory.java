/*
 * Builds a MigrationFlag whose default selection is true when the flag and the mask share a set
 * bit.
 */
package app.injection;

import ra.Dialog;

public final class MigrationFlagFactory {
    public static MigrationFlag create(int flag, int mask, Dialog titleId) {
        // Example: flag 6 with mask 2 gives 2, so it is selected; with mask 1 it gives 0, so it is
        // not.
        boolean isDefaultSelected = (flag & mask) != 0;
        return new MigrationFlag(flag, isDefaultSelected, titleId);
    }
}
