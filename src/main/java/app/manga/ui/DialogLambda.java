/*
 * Captures eighteen values for a dialog and, when invoked with a composer, forwards them unchanged
 * and in constructor order to ComposedModifierFactory.dialogContent. There is a single shape with
 * no mode, and the changed value is always derived from 1.
 */
package app.manga.ui;

import app.feature.modules.Brush;

import dialogs.Dialog;

import i1.e_2;
import i1.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {

    public final String title;

    public final Brush tracker;

    public final Dialog library;

    public final Function0 onConfirm;

    public final String subtitle;

    public final Function0 onDismiss;

    public final String message;

    public final Function0 onCancel;

    public final String hint;

    public final Function0 onSelect;

    public final String summary;

    public final Function0 onAccept;

    public final Function0 onReset;

    public final Function0 onApply;

    public final Function0 onShow;

    public final Function0 onHide;

    public final boolean enabled;

    public final Function0 onExtra;

    /**
     * Many neighbouring parameters share a type: String and Function0 alternate in pairs, then
     * five Function0 follow in a row. Swapped arguments therefore still compile and bind the wrong
     * text or handler, so caller, field and forwarding order must stay aligned.
     */
    public DialogLambda(String title, Brush tracker, Dialog library, Function0 onConfirm, String subtitle, Function0 onDismiss, String message, Function0 onCancel, String hint, Function0 onSelect, String summary, Function0 onAccept, Function0 onReset, Function0 onApply, Function0 onShow, Function0 onHide, boolean enabled, Function0 onExtra, int flags) {
        this.title = title;
        this.tracker = tracker;
        this.library = library;
        this.onConfirm = onConfirm;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
        this.message = message;
        this.onCancel = onCancel;
        this.hint = hint;
        this.onSelect = onSelect;
        this.summary = summary;
        this.onAccept = onAccept;
        this.onReset = onReset;
        this.onApply = onApply;
        this.onShow = onShow;
        this.onHide = onHide;
        this.enabled = enabled;
        this.onExtra = onExtra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Number) obj2).intValue();
        int changed = e_2.M(1);
        // The second invoke argument is only cast to Number and never forwarded; the stored
        // enabled flag and every callback reach the dialog exactly as captured.
        ComposedModifierFactory.dialogContent(this.title, this.tracker, this.library, this.onConfirm, this.subtitle, this.onDismiss, this.message, this.onCancel, this.hint, this.onSelect, this.summary, this.onAccept, this.onReset, this.onApply, this.onShow, this.onHide, this.enabled, this.onExtra, composer, changed);
        return Unit.INSTANCE;
    }
}
