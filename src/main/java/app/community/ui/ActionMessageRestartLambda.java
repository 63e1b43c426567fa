/*
 * Captures the arguments of one of two message composables so that invoke can call it again with a
 * given Composer. Kind 1 comes from the constructor that takes onClick second and routes to
 * ComposedModifierFactory.ActionMessage. Kind 0 comes from the constructor that takes modifier
 * second and routes to FeedbackStates.ErrorState. Both branches pass the captured changed bits
 * with bit 0 set through e_2.M, pass the default bits unchanged and return Unit.
 */
package app.community.ui;

import i1.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u1.Modifier;

// Restart lambda that recomposes a message with a title, a description and an action
public final class ActionMessageRestartLambda implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String description;
    /**
     * Stored as given; invoke ORs in 1 before use, so for example 4 becomes 5 and 5 stays 5.
     */
    public final int changedBits;
    public final int defaultBits;
    /**
     * Fixed by which constructor runs; the two constructors differ only in where onClick and
     * modifier sit, so argument order alone picks the target composable.
     */
    public final int kind;

    public ActionMessageRestartLambda(String title, Function0 onClick, Modifier modifier, String description, int changedBits, int defaultBits) {
        this.kind = 1;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.description = description;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ActionMessageRestartLambda(String title, Modifier modifier, String description, Function0 onClick, int changedBits, int defaultBits) {
        this.kind = 0;
        this.title = title;
        this.modifier = modifier;
        this.description = description;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Any kind other than 0 falls to the default branch, and through the constructors only
        // kind 1 reaches it.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // changedValue is only type-checked: the cast throws if it is not an Integer and
                // getClass throws on null. The call is driven by the captured bits instead.
                int changed = i1.e_2.M(changedBits | 1);
                String titleText = title;
                Function0 clickAction = onClick;
                int defaults = defaultBits;
                Modifier modifierValue = modifier;
                FeedbackStates.ErrorState(changed, defaults, composer, titleText, description, clickAction, modifierValue);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(changedBits | 1);
                app.manga.ui.ComposedModifierFactory.ActionMessage(changed, defaultBits, composer, title, description, onClick, modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
