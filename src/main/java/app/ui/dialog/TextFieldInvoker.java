package app.ui.dialog;

import i1.e_2;
import i1.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p0.m1_2;
import p0.n1_2;

import u1.q_2;

/**
 * Captures every textField argument so the call can be replayed with a new composer. The flags
 * word gets its lowest bit set, and changedBits is passed through unchanged.
 */
public final class TextFieldInvoker implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final String hint;
    public final q_2 theme;
    public final boolean enabled;
    public final boolean readOnly;
    public final String supportingText;
    public final n1_2 textStyle;
    public final m1_2 fieldColors;
    public final int flags;
    public final int changedBits;

    public TextFieldInvoker(String text, Function1 onValueChange, String hint, q_2 theme, boolean enabled, boolean readOnly, String supportingText, n1_2 textStyle, m1_2 fieldColors, int flags, int changedBits) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.hint = hint;
        this.theme = theme;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.supportingText = supportingText;
        this.textStyle = textStyle;
        this.fieldColors = fieldColors;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        n_2 composer = (n_2) first;
        ((Integer) second).getClass();
        int changed = e_2.M(flags | 1);
        String hintValue = this.hint;
        n1_2 textStyleValue = this.textStyle;
        m1_2 colors = this.fieldColors;
        int changedBitsValue = this.changedBits;
        // Several parameters share a type (three Strings, two booleans), so a reordering here
        // would compile but send values to the wrong parameters.
        ComposeComponents.textField(text, this.onValueChange, hintValue, theme, enabled, readOnly, supportingText, textStyleValue, colors, composer, changed, changedBitsValue);
        return Unit.INSTANCE;
    }
}
