/*
 * Contract for turning a density, an available size and a spacing into a list of cell sizes.
 */
package lazy.layout;

import unit.Density;

import java.util.ArrayList;

public interface CellsCalculator {
    ArrayList computeCells(Density density, int availableSize, int spacing);
}
