/*
 * Adapts a label and two no-argument actions into a composable body taking a composer and a
 * changed value. The kind chosen at construction picks which screen-level composable receives
 * them: kinds 0 to 3 each map to their own target, and every other kind goes to
 * ReplacementRule.ruleContent. The incoming changed argument is not forwarded. Each call instead
 * passes a fresh flag value from ComposeUtils.updateChangedFlags, leaving skip decisions to the
 * target composable.
 */
package app.content;

import accountsettings.ReaderComponents;
import app.style.ComposableStyles;
import app.ui.screens.ReplacementRule;
import runtime.ComposeUtils;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final String label;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public ContentLambda(String label, Function0 primaryAction, Function0 secondaryAction, int jIndex, int kind) {
        this.kind = kind;
        this.label = label;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    /**
     * Produces the same object as the other constructor for the same values. Only the order of the
     * parameters differs.
     */
    public ContentLambda(Function0 primaryAction, Function0 secondaryAction, String label, int jIndex, int kind) {
        this.kind = kind;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.label = label;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int kin = kind;
        Composer composer1 = (Composer) composer;
        // Casting first means a non-Composer argument fails before any branch runs. The kind is
        // read once into a local, since every branch is picked from that one value.
        switch (kin) {
            case 0:
                int $force = ComposeUtils.updateChangedFlags(1);
                ScreensKt.labelScreen($force, composer1, label, primaryAction, secondaryAction);
                return Unit.INSTANCE;
            case 1:
                $force = ComposeUtils.updateChangedFlags(1);
                ScreensKt.actionScreen($force, composer1, label, primaryAction, secondaryAction);
                return Unit.INSTANCE;
            case 2:
                $force = ComposeUtils.updateChangedFlags(1);
                ReaderComponents.showActionSheet($force, composer1, label, primaryAction, secondaryAction);
                return Unit.INSTANCE;
            case 3:
                // Unlike the other branches, kind 3 passes 385 rather than 1 through
                // updateChangedFlags.
                $force = ComposeUtils.updateChangedFlags(385);
                ComposableStyles.styledContent($force, composer1, label, primaryAction, secondaryAction);
                return Unit.INSTANCE;
            // Covers kind 4 and any other value not matched above, including negative kinds.
            default: {
                $force = ComposeUtils.updateChangedFlags(1);
                ReplacementRule.ruleContent($force, composer1, label, primaryAction, secondaryAction);
                return Unit.INSTANCE;
            }
        }
    }
}
