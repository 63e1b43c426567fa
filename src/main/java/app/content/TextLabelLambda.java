/*
 * Renders a one-line label whose string resource depends on a shared MutableState and an enabled
 * flag. The kind decides how the state is read. Kinds 0 and the default treat the state as a
 * String and test whether it is non-empty; kind 1 treats it as a Boolean. Each branch skips the
 * group when the changed bits equal 2 and the composer is skipping, and otherwise renders either
 * the default label or an alternative one.
 */
package app.content;

import app.lambdas.Text2;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;

import kotlin.Unit;

import resources.StringResources;
import strings.StringIds;

public final class TextLabelLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final MutableState state;
    public final int kind;
    public TextLabelLambda(boolean enabled, MutableState state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer com = (Composer)composer;
                // Masking with 0x3 keeps the low two bits. For example, 2 or 6 allows a skip,
                // while 1 or 3 forces rendering.
                if ((((Integer)changed).intValue() & 0x3) == 2 && (((ComposerImpl) com).getSkipping())) {
                    ((ComposerImpl) com).skipToGroupEnd();
                } else {
                    // Kind 0 picks labelWithText only when the state string has at least one
                    // character and enabled is true. For example, "a" with enabled false still
                    // gives labelDefault. Because the state is cast to String, it must hold a
                    // String for this kind.
                    Text2.render(StringResources.stringResource((((String)state.getValue()).length() > 0) && this.enabled ? StringIds.labelWithText :
                            StringIds.labelDefault, com), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, com, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer com = (Composer)composer;
                if ((((Integer)changed).intValue() & 0x3) == 2 && (((ComposerImpl) com).getSkipping())) {
                    ((ComposerImpl) com).skipToGroupEnd();
                } else {
                    // Kind 1 picks labelActive only when the state holds Boolean true and enabled
                    // is true. A state holding anything other than a Boolean throws on the cast.
                    Text2.render(StringResources.stringResource((((Boolean) state.getValue()).booleanValue() && this.enabled) ? StringIds.labelActive :
                            StringIds.labelDefault, com), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, com, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default:
            {
                Composer com = (Composer)composer;
                if ((((Integer)changed).intValue() & 0x3) == 2 && (((ComposerImpl) com).getSkipping())) {
                    ((ComposerImpl) com).skipToGroupEnd();
                } else {
                    // The default branch applies the same non-empty-and-enabled test as kind 0,
                    // but its alternative is labelActive rather than labelWithText.
                    Text2.render(StringResources.stringResource((((String)state.getValue()).length() > 0) && this.enabled ? StringIds.labelActive :
                            StringIds.labelDefault, com), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, com, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
