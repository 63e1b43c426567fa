/*
 * Holds a label and its HeaderData and, when a Composer invokes it with that composer and an
 * Integer, renders them through StringResources.showLabel and returns Unit.
 */
package app.links.ui;

import headers.HeaderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

import strings.StringResources;

public final class ActionLambda implements Function2 {
    public final HeaderData action;

    public final String label;

    public final int kind;

    public ActionLambda(String label, HeaderData action, int dummy, int kind) {
        this.label = label;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int switchKind = this.kind;
        // Every kind value reaches the same showLabel call; the Integer argument is unboxed but
        // not forwarded, and the fixed value 1 is what goes through ComposeUtils.changedMask.
        switch (switchKind) {
            case 0: {
                Composer c = (Composer) o;
                ((Integer) o2).intValue();
                StringResources.showLabel(label, action, c, ComposeUtils.changedMask(1));
                return Unit.INSTANCE;
            }
            default:
                Composer composer2 = (Composer) o;
                ((Integer) o2).intValue();
                StringResources.showLabel(label, action, composer2, ComposeUtils.changedMask(1));
                return Unit.INSTANCE;
        }
    }
}
