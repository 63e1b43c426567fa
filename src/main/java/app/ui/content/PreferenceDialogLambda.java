/*
 * Draws a confirm TextButton during composition. Each kind remembers a DialogCallback and rebuilds
 * it only when a watched input reports a change or nothing has been remembered yet. Kind 0 watches
 * onValueChange and onConfirm and uses DialogTitle's button content. Kind 1 also watches state and
 * uses DialogBody's content.
 */
package app.ui.content;

import dialog.DialogBodyKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreferenceDialogLambda implements Function2 {
    public final int kind;
    public final Function1 onValueChange;
    public final MutableState state;
    public final Function0 onConfirm;

    /**
     * Only the parameter order tells the two constructors apart: this order makes kind 1.
     */
    public PreferenceDialogLambda(Function1 onValueChange, MutableState state, Function0 onConfirm) {
        this.kind = 1;
        this.onValueChange = onValueChange;
        this.state = state;
        this.onConfirm = onConfirm;
    }

    /**
     * This order, with onConfirm second, makes kind 0.
     */
    public PreferenceDialogLambda(Function1 onValueChange, Function0 onConfirm, MutableState state) {
        this.kind = 0;
        this.onValueChange = onValueChange;
        this.onConfirm = onConfirm;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                ComposerImpl composerImpl;
                // A value of 2 in the low two bits reports no changed parameters. With
                // getSkipping() true as well, the group is skipped and the remembered callback and
                // button stay as they were.
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    Function1 valueChange = this.onValueChange;
                    boolean invalid = composerImpl2.changed(valueChange);
                    Function0 confirm = this.onConfirm;
                    // Uses | rather than ||, so changed() is called on both inputs every run and
                    // each records its current value.
                    boolean invalid2 = invalid | composerImpl2.changed(confirm);
                    Object onClick = composerImpl2.rememberedValue();
                    // Remember the click callback until one of its inputs changes
                    if (invalid2 || onClick == Composer.Companion.getEmpty()) {
                        // The kind 0 callback reads state as a Boolean when clicked.
                        onClick = new DialogCallback(valueChange, confirm, this.state, 0);
                        composerImpl2.updateRememberedValue(onClick);
                    }
                    // rememberedValue returns Object, so the stored callback is cast back to
                    // Function0 for onClick.
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, DialogTitleKt.ConfirmButtonContent, composerImpl2, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl3;
                if ((changed & 3) == 2 && (composerImpl3 = (ComposerImpl) composer).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer;
                    Function1 valueChange2 = this.onValueChange;
                    boolean invalid3 = composerImpl4.changed(valueChange2);
                    MutableState state2 = this.state;
                    // Only kind 1 watches state, so swapping in another MutableState object
                    // rebuilds its callback. Kind 0 keeps the state captured in its first callback
                    // until onValueChange or onConfirm changes.
                    boolean invalid4 = invalid3 | composerImpl4.changed(state2);
                    Function0 confirm2 = this.onConfirm;
                    boolean invalid5 = invalid4 | composerImpl4.changed(confirm2);
                    Object onClick2 = composerImpl4.rememberedValue();
                    if (invalid5 || onClick2 == Composer.Companion.getEmpty()) {
                        // The kind 1 DialogCallback also reads state as a Boolean when clicked.
                        onClick2 = new DialogCallback(valueChange2, confirm2, state2, 1);
                        composerImpl4.updateRememberedValue(onClick2);
                    }
                    ButtonKt.TextButton((Function0) onClick2, null, false, null, null, null, null, null, null, DialogBodyKt.ConfirmButtonContent, composerImpl4, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
