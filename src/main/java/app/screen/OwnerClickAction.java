/*
 * Category callback whose invoke casts its argument to Category and passes it, with the stored
 * CategoryScreenModel, to a CategoryActions handler. Variant 0 uses the click handler and any
 * other variant the long-click handler. A non-Category argument throws ClassCastException.
 */
package app.screen;

import app.ui.library.Category;

import kotlin.jvm.functions.Function1;

public final class OwnerClickAction implements Function1 {
    public final int variant;
    public final CategoryScreenModel owner;

    public OwnerClickAction(CategoryScreenModel categoryScreenModel, int variant) {
        this.variant = variant;
        this.owner = categoryScreenModel;
    }

    public final Object onClick(Object category) {
        return CategoryActions.clickCategory(this.owner, (Category) category);
    }

    public final Object onLongClick(Object category) {
        return CategoryActions.longClickCategory(this.owner, (Category) category);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return onClick(obj);
            default:
                return onLongClick(obj);
        }
    }
}
