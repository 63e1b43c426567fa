/*
 * Holds a text string, a Modifier and a flags value, and when invoked with a composer it forwards
 * them to one of three composables chosen by kind. Kind 0 draws DialogHost.headerText, kind 1
 * draws DialogHost.labelText, and any other kind draws AnimatedContentSection. The caller's
 * changed argument is read but not used; each branch instead passes on e_2.M of flags with bit 0
 * set.
 */
package app.screens;

import app.ui3.AnimatedContentSection;

import i1.Composer;
import i1.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u1.Modifier;

public final class ActionContent implements Function2 {
    /**
     * Selects the branch in invoke; every value other than 0 and 1 falls through to the
     * AnimatedContentSection branch.
     */
    public final int kind;
    public final String text;
    public final Modifier style;
    public final int flags;

    public ActionContent(String text, Modifier style, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changed;
        switch (this.kind) {

            case 0: {
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Setting bit 0 turns a flags value of 4 into 5 before it reaches e_2.M, while an
                // odd value such as 5 passes through unchanged.
                int flags = this.flags | 1;
                changed = e_2.M(flags);

                String text = this.text;
                Modifier style = this.style;
                DialogHost.headerText(text, style, composer, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = this.flags | 1;
                changed = e_2.M(flags);

                String text = this.text;
                Modifier style = this.style;
                DialogHost.labelText(text, style, composer, changed);
                return Unit.INSTANCE;
            }

            default: {
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int sectionChanged = e_2.M(this.flags | 1);

                AnimatedContentSection.AnimatedContentSection(this.text, this.style, composer, sectionChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
