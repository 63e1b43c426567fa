/*
 * Measures one lazy item by index. It looks up the item's key and type from the item provider,
 * gets its placeables from the lookahead scope, and reads the cross-axis size from the child
 * constraints. It then packs these, together with the spacing, constraints and placement strategy
 * held since construction, into a PageMeasurement. measure() is the ItemMeasurer entry point and
 * forwards to measureItem with the stored crossAxisCount.
 */
package lazy.layout;

import ui.lazylist.AccountSettingsState;
import ui.lazylist.AnimationDefaults;
import ui.lazylist.ItemMeasurer;
import unit.Constraints;

import java.util.List;

public final class LazyItemMeasurer implements ItemMeasurer {
    public final int crossAxisCount;
    public final ComposeUiNode itemProvider;
    public final AnimationDefaults lookaheadScope;
    public final AnimationDefaults measureScope;
    public final PagerMeasureState state;
    public final int mainAxisSpacing;
    public final int crossAxisSpacing;
    public final long constraints;

    /**
     * The lookaheadScope argument is assigned to both measureScope and lookaheadScope, so the two
     * fields always refer to the same object.
     */
    public LazyItemMeasurer(ComposeUiNode itemProvider, AnimationDefaults lookaheadScope, int crossAxisCount, PagerMeasureState state, int mainAxisSpacing, int crossAxisSpacing, long constraints) {
        this.measureScope = lookaheadScope;
        this.state = state;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.constraints = constraints;
        this.itemProvider = itemProvider;
        this.lookaheadScope = lookaheadScope;
        this.crossAxisCount = crossAxisCount;
    }

    @Override // ui.lazylist.ItemMeasurer
    public final AccountSettingsState measure(int index, int mainAxisAvailableSize, int maxOffset, long childConstraints) {
        // Uses the configured crossAxisCount as the crossAxisSize argument.
        return measureItem(index, mainAxisAvailableSize, maxOffset, this.crossAxisCount, childConstraints);
    }

    public final PageMeasurement measureItem(int index, int mainAxisAvailableSize, int maxOffset, int crossAxisSize, long childConstraints) {
        Object key = this.itemProvider.getKey(index);
        Object type = this.itemProvider.itemInfo.getType(index);
        List placeables = this.lookaheadScope.getPlaceables(index, childConstraints);
        int crossAxisMax;
        // The cross-axis extent comes from whichever dimension is fixed, and width wins when both
        // are. If neither is fixed, IllegalArgumentException is thrown, so callers must pass
        // constraints with a fixed width or a fixed height.
        if (Constraints.hasFixedWidth(childConstraints)) {
            crossAxisMax = Constraints.fixedWidth(childConstraints);
        } else {
            if (!Constraints.hasFixedHeight(childConstraints)) {
                throw new IllegalArgumentException("does not have fixed height");
            }
            crossAxisMax = Constraints.fixedHeight(childConstraints);
        }
        // The layout direction is read from the measure scope's density at each call, so a
        // direction change shows up in the next measurement.
        return new PageMeasurement(index, key, crossAxisMax, crossAxisSize, this.measureScope.density.getLayoutDirection(), this.mainAxisSpacing, this.crossAxisSpacing, placeables, this.constraints, type, this.state.placementStrategy, childConstraints, mainAxisAvailableSize, maxOffset);
    }
}
