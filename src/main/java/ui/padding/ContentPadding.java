/*
 * Builds a PaddingGroup of five padding shapes inside a composer replace group: 16 on all sides,
 * zero on all sides, two partial paddings from PaddingKt, and zero again.
 */
package ui.padding;

import layout.ButtonShape;

import runtime.Composer;
import runtime.ComposerImpl;

import androidx.compose.foundation.layout.PaddingKt;

public final class ContentPadding {

    public static final PaddingGroup contentPadding(
            Composer composer) {

        ComposerImpl impl =
                (ComposerImpl)
                        composer;

        // Every call opens this group and end(false) closes it before returning; dropping either
        // side would leave the composer's groups unbalanced.
        impl.startReplaceGroup(-975375842);

        float padding = 16;
        ButtonShape shape = new ButtonShape(padding, padding, padding, padding);
        float zero = 0;
        ButtonShape shape2 = new ButtonShape(zero, zero, zero, zero);
        // the last argument is a bit mask of the sides left at their default
        ButtonShape shape3 = PaddingKt.PaddingValues$default(8, 0.0F, 0.0F, 0.0F, 14);

        ButtonShape shape4 =
                PaddingKt.PaddingValues$default(0.0F, 8, 4, 0.0F, 9);

        float position = 0;
        ButtonShape shape5 = new ButtonShape(position, position, position, position);

        PaddingGroup result =
                new PaddingGroup(shape, shape2, shape3, shape4, shape5, 2);

        impl.end(false);

        return result;
    }
}
