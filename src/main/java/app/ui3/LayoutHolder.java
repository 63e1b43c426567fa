/*
 * Singleton BaseRenderer whose getModel returns the shared TypeSpecProvider, which creates a
 * ConstraintSetBuilder for each presenter.
 */
package app.ui3;

import app.bridge.BaseRenderer;
import vm.ConstraintSetFactory;

public final class LayoutHolder extends BaseRenderer {
    @Override
    public final ConstraintSetFactory getModel() {
        return PROVIDER;
    }

    public static final LayoutHolder INSTANCE = new LayoutHolder();
    public static final TypeSpecProvider PROVIDER = TypeSpecProvider.INSTANCE;
}
