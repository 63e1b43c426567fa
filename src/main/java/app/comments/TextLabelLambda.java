/*
 * Backs two Compose content lambdas that draw short text blocks from three strings. Kind 0 hands
 * all three strings to the forum user-header composable. The other kind draws the first string,
 * then the second and third only when they are non-null, with spacers between the lines that are
 * present. That branch manages replace groups directly on ComposerImpl, so every group it starts
 * is closed on the same path.
 */
package app.comments;

import app.lambdas.LocalContentColor;
import material.Texts;

import graphics.ColorValue;

import layout.Spacers;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelLambda implements Function2 {
    // 0 draws the user header, otherwise the stacked text labels
    public final int kind;
    public final String text;
    public final String text2;
    public final String text3;

    /**
     * The constructor with a leading int sets kind 0; the three-string constructor below sets kind
     * 1.
     */
    public TextLabelLambda(int changed, String text, String text2, String text3) {
        this.kind = 0;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
    }

    public TextLabelLambda(String text, String text2, String text3) {
        this.kind = 1;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        ComposerImpl composerImpl;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ForumComposablesKt.drawUserHeader(this.text, this.text2, this.text3, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                // When the low two bits of the flags equal 2 and the composer reports it may skip,
                // skipToGroupEnd keeps the previous output and nothing is redrawn.
                if ((((Integer) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    // Opens the outer group, which the second of the two end calls below closes;
                    // the first end call closes the spacer group or empty group chosen next.
                    composerImpl2.startReplaceGroup(1987685621);
                    Texts.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 0, 3120, 120830);
                    String second = this.text2;
                    String third = this.text3;
                    // One spacer follows the first line whenever either optional string exists, so
                    // text2 null with text3 present still gets it.
                    if (second == null && third == null) {
                        composerImpl2.startReplaceGroup(1987902373);
                    } else {
                        composerImpl2.startReplaceGroup(-2014084657);
                        Spacers.Spacer(null, composer2, 0);
                    }
                    composerImpl2.end(false);
                    composerImpl2.end(false);
                    if (second != null) {
                        composerImpl2.startReplaceGroup(1987964373);
                        // The secondary line takes the ambient LocalContentColor at alpha 0.38,
                        // where the other Text calls pass 0L.
                        Texts.Text(second, null, ColorValue.copyWithAlpha(((ColorValue) composerImpl2.consume(LocalContentColor.key)).color, 0.38f), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 0, 3120, 120826);
                        // A second spacer appears only when both optional strings are present,
                        // which keeps it between those two lines.
                        if (third != null) {
                            composerImpl2.startReplaceGroup(-2014073681);
                            Spacers.Spacer(null, composer2, 0);
                        } else {
                            composerImpl2.startReplaceGroup(1988242629);
                        }
                        composerImpl2.end(false);
                        composerImpl2.end(false);
                    } else {
                        // Empty groups with their own keys keep the group structure distinct for
                        // each null pattern across recompositions.
                        composerImpl2.startReplaceGroup(1988256517);
                        composerImpl2.end(false);
                    }
                    if (third != null) {
                        composerImpl2.startReplaceGroup(1988312286);
                        Texts.Text(third, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 0, 3120, 120830);
                        composerImpl2.end(false);
                    } else {
                        composerImpl2.startReplaceGroup(1988455909);
                        composerImpl2.end(false);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
