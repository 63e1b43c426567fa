/*
 * Wraps an ItemList owner, two Function0 callbacks and a Function2 body into a two-argument
 * callback. On each call it forwards them to ReplacementRule.apply, together with the composer
 * from obj and a flag computed by e_2.M(1).
 */
package app.ui.screens;

import i1.Composer;
import i1.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import model.ItemList;

public final class SectionContentLambda implements Function2 {

    public final int kind;
    public final ItemList owner;
    public final Function0 leading;
    public final Function0 trailing;
    public final Function2 body;

    public SectionContentLambda(ItemList owner, Function0 leading, Function0 trailing, Function2 body, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.leading = leading;
        this.trailing = trailing;
        this.body = body;
    }

    // Both kinds render the same section content.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // obj2 is only cast and checked, so it has no effect on the result; the flag is
                // always e_2.M(1) whatever the incoming value, and a null or non-Integer obj2
                // throws before any forwarding happens.
                int changed = e_2.M(1);
                Function0 trailing = this.trailing;
                Function2 body = this.body;
                ReplacementRule.apply(this.owner, this.leading, trailing, body, (Composer) obj, changed);
                return Unit.INSTANCE;
        }
        ((Integer) obj2).getClass();
        int changed2 = e_2.M(1);
        Function0 trailing2 = this.trailing;
        Function2 body2 = this.body;
        ReplacementRule.apply(this.owner, this.leading, trailing2, body2, (Composer) obj, changed2);
        return Unit.INSTANCE;
    }
}
