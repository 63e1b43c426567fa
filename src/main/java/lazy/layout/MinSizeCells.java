/*
 * Cell calculator that fits as many cells of at least minSize as the available space allows, then
 * lets AppUtils.distributeSpacing size them.
 */
package lazy.layout;

import app.notify.AppUtils;
import unit.Density;
import unit.StyleHolder;

import java.util.ArrayList;

public final class MinSizeCells implements CellsCalculator {
    public final float minSize;

    public MinSizeCells(float minSize) {
        this.minSize = minSize;
        // Zero and negative sizes are rejected with IllegalArgumentException.
        if (Float.compare(minSize, 0) <= 0) {
            StringBuilder sb2 = new StringBuilder("Provided min size ");
            sb2.append(StyleHolder.format(minSize));
            sb2.append(" should be larger than zero.");
            throw new IllegalArgumentException(sb2.toString().toString());
        }
    }

    @Override // lazy.layout.CellsCalculator
    public final ArrayList computeCells(Density columns, int mainAxisSpacing, int span) {
        int cellSizeWithSpacing = columns.roundToPx(this.minSize) + span;
        // Cell count is (available + spacing) / (minSizePx + spacing), with a minimum of 1. For
        // example, 340 available, spacing 10 and 100px give 350 / 110 = 3 cells.
        return AppUtils.distributeSpacing(mainAxisSpacing, Math.max((mainAxisSpacing + span) / cellSizeWithSpacing, 1), span);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MinSizeCells) {
            // Equality is decided by StyleHolder.areEqual on minSize.
            return StyleHolder.areEqual(this.minSize, ((MinSizeCells) other).minSize);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.minSize);
    }
}
