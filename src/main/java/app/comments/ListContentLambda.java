/*
 * Wraps one of two tab-row composables as a Compose content lambda that takes a composer and a
 * flags integer. A constructor captures the selected index, the item list and the click callback,
 * and the order of its parameters decides which row invoke draws.
 */
package app.comments;

import app.navigation3.TabComposables;

import runtime.Composer;
import runtime.ComposeUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    // 0 draws the forum tab row, otherwise the navigation tab row
    public final int kind;
    public final int index;
    public final List items;
    public final Function1 onItemClick;

    /**
     * Index-first argument order sets kind 1, so invoke draws the navigation tab row; the trailing
     * changed argument is not stored.
     */
    public ListContentLambda(int index, List items, Function1 onItemClick, int changed) {
        this.kind = 1;
        this.index = index;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    /**
     * Items-first argument order sets kind 0, which selects the forum tab row.
     */
    public ListContentLambda(List items, int index, Function1 onItemClick, int changed) {
        this.kind = 0;
        this.items = items;
        this.index = index;
        this.onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each branch casts the flags argument to Integer only to check its type; fresh flags come
        // from updateChangedFlags instead.
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ForumComposablesKt.drawTabRow(this.index, ComposeUtils.updateChangedFlags(1), composer, this.items, this.onItemClick);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // This row gets a different flags constant from the forum row, which gets 1.
                int changedFlags = ComposeUtils.updateChangedFlags(49);
                Function1 function1 = this.onItemClick;
                TabComposables.TabRow(this.index, changedFlags, composer2, this.items, function1);
                return Unit.INSTANCE;
        }
    }
}
