/*
 * Builds a text button whose action is a ConfirmAction kept in the composition's remembered slot.
 * The stored action is rebuilt only on first composition or when either captured callback changes.
 * The error flag passed to the button is derived from a String state and the enabled flag. The two
 * kinds differ only in the tag given to ConfirmAction (2 or 4) and the button content they pass
 * (ScreensKt or ReplacementRule).
 */
package app.content;

import app.lambdas.SingleLineTextFields;
import app.ui.screens.ReplacementRule;
import dialog.ConfirmAction;
import runtime.ComposerConstants;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final MutableState state;
    public final int kind;

    public ToggleLambda(boolean enabled, Function1 onValueChange, Function0 onClick, MutableState state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int kin = kind;
        Composer comp = (Composer) composer;
        // The changed value is unboxed before the switch, so every kind requires a boxed Integer
        // here.
        int changed1 = ((Integer) changed).intValue();
        switch (kin) {
            case 0: {
                // Rendering happens unless the low two bits equal 2 and the composer is skipping.
                // In that case the group is skipped instead.
                if (((changed1 & 0x3) != 2 || !((ComposerImpl) comp).getSkipping())) {
                    // The error shows only for non-empty text while not enabled. For example,
                    // "abc" with enabled false gives true, and "" gives false whatever enabled is.
                    boolean haserror = (((String) state.getValue()).length() > 0) && !enabled;
                    ComposerImpl c = (ComposerImpl) comp;
                    // Both changed checks run before the combined condition, so each one is
                    // evaluated on every composition instead of being cut short by ||.
                    boolean valueChangeChanged = c.changed(onValueChange);
                    boolean clickChanged = c.changed(onClick);
                    Object action = c.rememberedValue();
                    // ComposerConstants.EMPTY marks a slot with nothing remembered, which is the
                    // case on the first composition. The action is built then, and again only
                    // after either callback changes.
                    if (clickChanged || valueChangeChanged || action == ComposerConstants.EMPTY) {
                        action = new ConfirmAction(onValueChange, onClick, state, 2);
                        c.updateRememberedValue(action);
                    }
                    // The remembered value is cast back to Function0 because ConfirmAction is
                    // stored as a plain Object in the slot.
                    SingleLineTextFields.textButton((Function0) action, null, haserror, null, null, null, ScreensKt.buttonContent, c, 805306368, 506);
                } else {
                    ((ComposerImpl) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (((changed1 & 0x3) != 2 || !((ComposerImpl) comp).getSkipping())) {
                    boolean haserror = (((String) state.getValue()).length() > 0) && !enabled;
                    ComposerImpl c = (ComposerImpl) comp;
                    boolean valueChangeChanged = c.changed(onValueChange);
                    boolean clickChanged = c.changed(onClick);
                    Object action = c.rememberedValue();
                    if (clickChanged || valueChangeChanged || action == ComposerConstants.EMPTY) {
                        // Same logic as kind 0, but tagged 4 and paired with
                        // ReplacementRule.buttonContent. Every kind other than 0 uses this branch.
                        action = new ConfirmAction(onValueChange, onClick, state, 4);
                        c.updateRememberedValue(action);
                    }
                    SingleLineTextFields.textButton((Function0) action, null, haserror, null, null, null, ReplacementRule.buttonContent, c, 805306368, 506);
                } else {
                    ((ComposerImpl) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
