/*
 * Mutable holder for a density source, a cached BoardState, the last constraints and an offset.
 */
package lazy.layout;

import app.lambdas.UserHomeViewModel;
import app.ui.compose.AppThemeApplier;

public final class MeasureCache {
    public final UserHomeViewModel density;
    public BoardState cache;
    public long constraints;
    public float offset;

    public MeasureCache(UserHomeViewModel density) {
        this.density = density;
        // Constraints start from createConstraintsDefault(0, 0, 15), while cache and offset keep
        // their Java defaults of null and 0.
        this.constraints = AppThemeApplier.createConstraintsDefault(0, 0, 15);
    }
}
