/*
 * Restart callback that redraws a label through ComponentsKt: id 0 renders a String with
 * TextLabel, and any other id renders an ImageVector with IconLabel. Both use the captured
 * modifier, the two long values, the shape and the defaults mask.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final int $id;
    public final Shape $style;
    public final int $$default;
    public final long $color;
    public final long $size;
    public final Modifier $modifier;
    /**
     * A String for id 0, otherwise an ImageVector; the wrong type for the id throws
     * ClassCastException in invoke.
     */
    public final Object $content;

    public TextFieldContent(Object content, Modifier modifier, long color, long size, Shape style, int changed, int defaults, int id) {
        this.$id = id;
        this.$content = content;
        this.$modifier = modifier;
        this.$color = color;
        this.$size = size;
        this.$style = style;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.$id;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed on carry only the force bit, so each replay recomposes the label rather
        // than skipping it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (id) {
            case 0:
                ComponentsKt.TextLabel((String) this.$content, this.$modifier, this.$color, this.$size, this.$style, composer, updateChangedFlags, this.$$default);
                break;
            default:
                ComponentsKt.IconLabel((ImageVector) this.$content, this.$modifier, this.$color, this.$size, this.$style, composer, updateChangedFlags, this.$$default);
                break;
        }
        return Unit.INSTANCE;
    }
}
