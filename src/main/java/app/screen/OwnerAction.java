/*
 * Composable lambda that renders one of two CategoryActions composables for the stored owner and
 * int value. It forwards the Composer and the unboxed changed flags as received.
 */
package app.screen;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OwnerAction implements Function2 {
    public final int variant;
    public final CategoryActions owner;
    public final int value;

    public OwnerAction(CategoryActions categoryActions, int value, int variant) {
        this.variant = variant;
        this.owner = categoryActions;
        this.value = value;
    }

    public final Object renderOwner(Object composer, Object changed) {
        return CategoryActions.ownerComposable(this.owner, this.value, (Composer) composer, ((Integer) changed).intValue());
    }

    public final Object renderOwnerClick(Object composer, Object changed) {
        return CategoryActions.ownerClickComposable(this.owner, this.value, (Composer) composer, ((Integer) changed).intValue());
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Variant 0 renders ownerComposable, and every other value renders ownerClickComposable. A
        // null changed argument throws when it is unboxed.
        switch (this.variant) {
            case 0:
                return renderOwner(composer, changed);
            default:
                return renderOwnerClick(composer, changed);
        }
    }
}
