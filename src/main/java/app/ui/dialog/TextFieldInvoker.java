/*
 * Replays a single ComposeComponents.textField call with the text, callback and options captured
 * at construction, invoked with a Composer and a non-null Integer, and returns Unit.
 */
package app.ui.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.ui.Modifier;

public final class TextFieldInvoker implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final String hint;
    public final Modifier theme;
    public final boolean enabled;
    public final boolean readOnly;
    public final String supportingText;
    /**
     * Whatever the names say, textStyle holds KeyboardOptions and fieldColors holds
     * KeyboardActions; invoke forwards them in that order right after supportingText.
     */
    public final KeyboardOptions textStyle;
    public final KeyboardActions fieldColors;
    public final int flags;
    public final int changedBits;

    public TextFieldInvoker(String text, Function1 onValueChange, String hint, Modifier theme, boolean enabled, boolean readOnly, String supportingText, KeyboardOptions textStyle, KeyboardActions fieldColors, int flags, int changedBits) {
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
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Only flags is adjusted: bit 0 is set before updateChangedFlags, so 8 becomes 9, while
        // changedBits is passed unchanged as the last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        String hintValue = this.hint;
        KeyboardOptions textStyleValue = this.textStyle;
        KeyboardActions colors = this.fieldColors;
        int changedBitsValue = this.changedBits;
        ComposeComponents.textField(text, this.onValueChange, hintValue, theme, enabled, readOnly, supportingText, textStyleValue, colors, composer, changed, changedBitsValue);
        return Unit.INSTANCE;
    }
}
