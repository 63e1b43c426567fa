/*
 * Cell calculator that always splits the available size into the same number of cells and hands
 * the actual split to AppUtils.distributeSpacing.
 */
package lazy.layout;

import app.html.StringBuilderHelper;
import app.notify.AppUtils;
import unit.Density;

import java.util.ArrayList;

public final class FixedCountCells implements CellsCalculator {
    public final int count;

    public FixedCountCells(int count) {
        this.count = count;
        // The count is checked after it is assigned, and a zero or negative count throws, so every
        // constructed instance has a count of at least one.
        if (count <= 0) {
            throw new IllegalArgumentException(StringBuilderHelper.concatWithInt(count, "Provided count ", " should be larger than zero").toString());
        }
    }

    @Override // lazy.layout.CellsCalculator
    public final ArrayList computeCells(Density density, int availableSize, int spaceBetweenLines) {
        // The density is not used, because the count does not depend on pixel sizes.
        return AppUtils.distributeSpacing(availableSize, this.count, spaceBetweenLines);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FixedCountCells) {
            return this.count == ((FixedCountCells) other).count;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negating the count keeps the hash consistent with equals, which compares only the count.
        return -this.count;
    }
}
